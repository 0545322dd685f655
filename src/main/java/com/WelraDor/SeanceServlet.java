/*
 * Bean holding a séance id that fetches that séance, or another one by id, and books places for it
 * through the séance and reservation clients; setId must be called before getSeance or
 * effectuerReservation.
 */
package com.WelraDor;

import com.ZalmeZo.ReservationClient;
import com.ZalmeZo.ReservationHome;
import com.ZalmeZo.Seance;
import com.ZalmeZo.SeanceClient;
import com.ZalmeZo.SeanceHome;

public class SeanceServlet {

    String id = "-1";
    
    public void setId(String i) { id = i; }
    public String getId() {return id;}
    
    /**
     * Both nbPlaces and the stored id must be decimal integers, or Integer.parseInt throws
     * NumberFormatException before any booking call is made.
     */
    public boolean effectuerReservation(String nbPlaces,
				     String mail) {
	ReservationHome reservationHome = ReservationClient.getHome();
	return ReservationClient.addReservation(reservationHome,
					 Integer.parseInt(nbPlaces),
					 Integer.parseInt(getId()),
					 mail);
    }

    public Seance getSeanceFromReservation(Integer seanceId) {
	SeanceHome seanceHome = SeanceClient.getHome();
	return SeanceClient.getSeance(seanceHome,seanceId);
    }
                                          
    public Seance getSeance() {
	SeanceHome seanceHome = SeanceClient.getHome();
	return SeanceClient.getSeance(seanceHome,new Integer(id));
    }

}
