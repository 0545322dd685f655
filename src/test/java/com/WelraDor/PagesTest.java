/*
 * Checks the web beans the way the JSP pages call them, then fetches the same pages over HTTP from
 * the embedded Tomcat. Class setup starts the server, inserts subscribers and screenings through
 * the command-line clients, and installs one cookie store for the whole process. JUnit runs the
 * tests in name order, so the j tests run first and pagesServiesParTomcat runs last. Seat counts
 * and reservation ids carry over from one test to the next, so the order matters.
 */
package com.WelraDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.ZalmeZo.AbonneClient;
import com.ZalmeZo.Reservation;
import com.ZalmeZo.SeanceClient;
import com.ZalmeZo.Spectacle;
import com.ZalmeZo.SpectacleClient;

import serveur.ServeurJBoss;

/**
 * Tests des beans des pages, appelés comme les pages les appellent, puis des pages servies par Tomcat.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PagesTest {

	static final String JEAN = "jean.dupont@ecole.example";
	static final String MARIE = "marie.leroy@ecole.example";

	@BeforeClass
	public static void demarrer() throws Exception {
		ServeurJBoss.demarrer();
		AbonneClient.main(new String[] { "insert" });
		SeanceClient.main(new String[] { "insert" });
		// The default CookieManager keeps the cookies that the pages set across separate
		// HttpURLConnection calls. This is what lets the login POST in pagesServiesParTomcat still
		// apply when reservations.jsp is fetched afterwards.
		CookieHandler.setDefault(new CookieManager());
	}

	/**
	 * Fills in the two form fields as the login page would, and does nothing more. Callers read
	 * getNom and getEmail straight away, and both come back empty when the password is wrong.
	 */
	static UserServlet connecter(String email, String password) {
		UserServlet user = new UserServlet();
		user.setEmail(email);
		user.setPassword(password);
		return user;
	}

	/**
	 * Uses a fresh SeanceServlet on each call, so the count read is the server's current value and
	 * not one cached from an earlier step.
	 */
	static int places(String id) throws Exception {
		SeanceServlet seance = new SeanceServlet();
		seance.setId(id);
		return seance.getSeance().getPlacesDispo();
	}

	// Le texte d'une page, après un POST de corps donné s'il y en a un
	static String page(String adresse, String corps) throws Exception {
		// Port 8080 on localhost is where ServeurJBoss starts Tomcat.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8080/" + adresse).openConnection();
		// Setting setDoOutput on HttpURLConnection turns the request into a POST. With a null body
		// the request stays a plain GET.
		if (corps != null) {
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(corps.getBytes("UTF-8"));
			out.close();
		}
		// getResponseCode is the call that actually sends the request. The address is used as the
		// assertion message so a failing page is easy to identify.
		assertEquals(adresse, 200, c.getResponseCode());
		InputStream in = c.getInputStream();
		String texte = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return texte;
	}

	@Test
	public void j1_listesEtRechercheDesSpectacles() throws Exception {
		SpectacleServlet spectacle = new SpectacleServlet();
		assertEquals(3, spectacle.getAllSpectacles().size());
		// Two of the three loaded titles start with the letter c.
		assertEquals(2, spectacle.getAlphabeticalSpectacles("c").size());
		// Empty criteria act as wildcards, so all three shows match.
		assertEquals(3, spectacle.getSpectaclesWhere("", "", "").size());
		assertEquals(1, spectacle.getSpectaclesWhere("canard", "", "comédie").size());
		assertEquals(0, spectacle.getSpectaclesWhere("canard", "", "policier").size());
		assertEquals(1, spectacle.getSpectaclesWhere("", "lieutenant", "").size());
		// une description sur deux lignes
		Spectacle hamlet = SpectacleClient.getHome().create("Hamlet", "Une tragédie\nen cinq actes", "Tragédie", "");
		// The phrase sits on the second line of the description, so the search must match text
		// after a line break. Removing the show afterwards keeps the other counts at three.
		assertEquals(1, spectacle.getSpectaclesWhere("", "cinq actes", "").size());
		hamlet.remove();
	}

	@Test
	public void j2_pageDUnSpectacle() throws Exception {
		SpectacleServlet spectacle = new SpectacleServlet();
		spectacle.setId("1-2-3 Sardines");
		assertEquals("Comédie", spectacle.getSpectacle().getGenre());
		assertEquals(4, spectacle.getSeances(spectacle.getId()).size());
	}

	@Test
	public void j3_theatres() throws Exception {
		TheatreServlet theatre = new TheatreServlet();
		assertEquals(3, theatre.getAllTheatres().size());
		assertEquals(1, theatre.getTheatresWhere("nesle", "").size());
		assertEquals(3, theatre.getTheatresWhere("", "paris").size());
		theatre.setNom("Comédie Bastille");
		// Comédie Bastille has 120 seats, and four screenings are held there.
		assertEquals(120, theatre.getTheatre().getNbSieges());
		assertEquals(4, new SpectacleServlet().getSeancesFromTheatre(theatre.getNom()).size());
	}

	@Test
	public void j4_reserverDesPlaces() throws Exception {
		SeanceServlet seance = new SeanceServlet();
		seance.setId("1");
		// Screening 1 goes from 100 to 96 free seats.
		assertTrue(seance.effectuerReservation("4", JEAN));
		assertEquals(96, seance.getSeance().getPlacesDispo());
		// Eleven is above the ten-seat limit, so the booking is refused and the seat count stays
		// unchanged.
		assertFalse(seance.effectuerReservation("11", JEAN));
		assertEquals(96, seance.getSeance().getPlacesDispo());
	}

	@Test
	public void j5_connexion() {
		UserServlet user = connecter(JEAN, "motdepasse");
		assertEquals("Jean", user.getNom());
		assertEquals(JEAN, user.getEmail());
		user = connecter(JEAN, "faux");
		// A wrong password leaves both fields empty rather than null.
		assertEquals("", user.getNom());
		assertEquals("", user.getEmail());
	}

	@Test
	public void j6_mesReservationsEtAnnulation() throws Exception {
		SeanceServlet seance = new SeanceServlet();
		seance.setId("7");
		seance.effectuerReservation("5", MARIE);
		UserServlet marie = connecter(MARIE, "motdepasse");
		Iterator it = marie.getReservations().iterator();
		Reservation r = (Reservation) it.next();
		assertFalse(it.hasNext());
		assertEquals("7", seance.getSeanceFromReservation(r.getSeance()).getId().toString());
		// Screening 7 has 120 seats, so booking 5 leaves 115.
		assertEquals(115, places("7"));

		// The subscriber who does not own the reservation cannot delete it, and no seats are
		// returned.
		assertFalse(connecter(JEAN, "motdepasse").deleteReservation(r.getId().toString()));
		assertEquals(115, places("7"));
		assertTrue(marie.deleteReservation(r.getId().toString()));
		// The owner's delete returns all 5 seats, bringing the count back to 120.
		assertEquals(120, places("7"));
		assertTrue(marie.getReservations().isEmpty());
	}

	@Test
	public void pagesServiesParTomcat() throws Exception {
		assertTrue(page("index.jsp", null).contains("Mes réservations"));
		assertTrue(page("spectacles.jsp", null).contains("1-2-3 Sardines"));
		assertFalse(page("spectacles.jsp?lettre=C", null).contains("1-2-3 Sardines"));
		assertTrue(page("spectacles.jsp?titre=&description=lieutenant&genre=", null).contains("Columbo"));
		// This is the URL-encoded form of the show title, with + for a space.
		assertTrue(page("spectacle.jsp?id=Canard+%C3%A0+l%27orange", null).contains("seance.jsp?id=6"));
		assertTrue(page("theatres.jsp?nom=&adresse=nesle", null).contains("theatre.jsp?nom=Nesle"));
		assertTrue(page("theatre.jsp?nom=Nesle", null).contains("seance.jsp?id=3"));
		assertTrue(page("connexion.jsp", "email=" + JEAN + "&password=faux&page=index.jsp").contains("incorrect"));
		// A successful login sets the session that the booking and the reservation list below rely
		// on.
		assertTrue(page("connexion.jsp", "email=" + JEAN + "&password=motdepasse&page=index.jsp").contains("Bonjour Jean"));
		String res = page("seance.jsp?id=2", "nbPlaces=3");
		// Screening 2 has 80 seats, so booking 3 leaves 77.
		assertTrue(res, res.contains("Places restantes : 77") && res.contains("Réservation enregistrée."));
		// la réservation 0 est celle de j4, la 1 celle-ci
		String mes = page("reservations.jsp", null);
		assertTrue(mes, mes.contains("3 place(s)"));
		assertTrue(page("reservations.jsp", "annuler=1").contains("annulée"));
		// Cancelling returns the 3 seats, so the count is back to 80.
		assertTrue(page("seance.jsp?id=2", null).contains("Places restantes : 80"));
	}
}
