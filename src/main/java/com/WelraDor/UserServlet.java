/*
 * Holds one user's session state (current page, email and display name) as a bean. setPassword
 * checks the email already stored plus the given password through the subscriber lookup, so
 * setEmail must be called before setPassword. Reservation listing and deletion are then limited to
 * that stored email.
 */
package com.WelraDor;

import com.ZalmeZo.AbonneClient;
import com.ZalmeZo.AbonneHome;
import com.ZalmeZo.Reservation;
import com.ZalmeZo.ReservationClient;
import com.ZalmeZo.ReservationHome;

import java.util.Collection;

public class UserServlet {

    String page = "";
    String email = "";
    String nom = "";

    public void enregistreNom(String n) { nom = n; }
    public void setEmail(String e) { email = e; }
    public void setPage(String p) { page = p; }
    /**
     * A null or empty password leaves the state unchanged. If the lookup returns null, the email
     * is cleared so later calls see no user; otherwise the returned name is stored.
     */
    public void setPassword(String i) { 
	if (i == null) return;
	if (i.equals("")) return;
	AbonneHome abonneHome = AbonneClient.getHome();
	String n = AbonneClient.getNom(abonneHome,email,i);
	if (n == null) setEmail("");
	else enregistreNom(n);
    }

    public String getEmail() { return email; }
    public String getNom() {return nom;}
    public String getPage() {return page;}
    
    /**
     * The id must be numeric, or new Integer throws NumberFormatException. The reservation is
     * removed only when its subscriber equals the stored email, and then the method returns true;
     * any other owner returns false with no change.
     */
    public boolean deleteReservation(String id) throws Exception {
	ReservationHome reservationHome = ReservationClient.getHome();
	Integer key = new Integer(id);
	Reservation r = ReservationClient.getReservation(reservationHome,key);
	String mail = r.getAbonne();
	if (email.equals(mail)) {
	    ReservationClient.removeReservation(reservationHome,key);
	    return true;
	}
	return false;
    }
                                          
    public Collection getReservations() {
	ReservationHome reservationHome = ReservationClient.getHome();
	return ReservationClient.getReservationsByEmail(reservationHome,email);
    }

}
