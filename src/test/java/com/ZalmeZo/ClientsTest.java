/*
 * Runs each command-line client's main method and static helpers against the server started in the
 * same JVM. It captures what they print and compares it field by field, with one field per line.
 * Name order runs j1 to j7 first, then the regle tests in alphabetical order. The earlier tests
 * insert data that the later ones count on: three subscribers, ten screenings, and reservation ids
 * starting at 0. The regle tests check the business rules: seats returned on cancellation, null
 * for unknown keys or a wrong password, and the limit of ten seats per booking.
 */
package com.ZalmeZo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import serveur.ServeurJBoss;

/**
 * Tests des clients en ligne de commande, contre le remplaçant de JBoss démarré dans la JVM du test.
 * Les tests j1 à j7 suivent l'ordre des commandes du README.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ClientsTest {

	static final String JEAN = "jean.dupont@ecole.example";

	/**
	 * Lets method references such as AbonneClient::main be passed to sortie. It declares Exception
	 * because the client mains can throw checked exceptions.
	 */
	interface Programme { void main(String[] args) throws Exception; }

	@BeforeClass
	public static void demarrer() throws Exception {
		ServeurJBoss.demarrer();
	}

	// Ce qu'un programme affiche
	static String sortie(Programme p, String... args) throws Exception {
		// Keeps the real stdout so the finally block can restore it.
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Autoflush and UTF-8 make sure every line ends up in the buffer and that accented text
		// decodes the same way below.
		System.setOut(new PrintStream(b, true, "UTF-8"));
		try {
			p.main(args);
		} finally {
			// Restoring stdout in finally means a client that throws does not leave later output
			// captured.
			System.setOut(out);
		}
		// Removing carriage returns makes the comparisons hold on platforms where println writes
		// \r\n.
		return b.toString("UTF-8").replace("\r", "");
	}

	static int places(int seance) throws Exception {
		return SeanceClient.getSeance(SeanceClient.getHome(), new Integer(seance)).getPlacesDispo();
	}

	@Test
	public void j1_leServeurPublieLesCinqHomes() {
		assertNotNull(AbonneClient.getHome());
		assertNotNull(ReservationClient.getHome());
		assertNotNull(SeanceClient.getHome());
		assertNotNull(SpectacleClient.getHome());
		assertNotNull(TheatreClient.getHome());
	}

	@Test
	public void j2_abonneClient() throws Exception {
		String s = sortie(AbonneClient::main, "insert");
		assertTrue(s, s.contains(JEAN + "\nJean\nDupont\n"));
		assertTrue(s, s.contains("paul.bernard@ecole.example\nPaul\nBernard\n"));
		// Without arguments the client only lists the subscribers. Its output must equal the
		// insert run minus that run's header, so the insert run lists exactly what was stored.
		assertEquals(s.replace("Ajout d'abonnes:\n", ""), sortie(AbonneClient::main));
	}

	@Test
	public void j3_seanceClient() throws Exception {
		String s = sortie(SeanceClient::main, "insert");
		// This count of ten screenings is what j7 and the page tests depend on.
		assertEquals(10, SeanceClient.getNbSeances(SeanceClient.getHome()).intValue());
		// Each screening prints as id, date, seats, show and theatre, one per line.
		assertTrue(s, s.contains("2\n27/03/2005\n80\n1-2-3 Sardines\nNesle\n"));
		assertTrue(s, s.contains("9\n02/04/2005\n120\nColumbo, une femme de trop\nComédie Bastille\n"));
	}

	@Test
	public void j4_reservationClient() throws Exception {
		String s = sortie(ReservationClient::main, "insert");
		// Splitting on the deletion message separates the listing taken after the insert from the
		// listing taken after the delete.
		String[] listes = s.split("Suppression de la reservation...\n");
		assertTrue(s, listes[0].endsWith("\n1\n" + JEAN + "\n2\n"));
		// The inserted reservation got id 0, and j7 gets id 0 again once this one is deleted.
		assertTrue(s, listes[0].contains("reservations:\n0\n"));
		// After the deletion the listing has only its header left.
		assertEquals("Liste de toutes les reservations:\n", listes[1]);
		// The deletion returned the booked seats, so screening 2 is back to its full 80.
		assertEquals(80, places(2));
	}

	@Test
	public void j5_spectacleClient() throws Exception {
		String s = sortie(SpectacleClient::main);
		assertTrue(s, s.contains("Canard à l'orange\nComédie\nhttp://www.canard-orange.example\nUn animateur"));
		// Titles come out in alphabetical order.
		assertTrue(s, s.endsWith("spectacles:\n1-2-3 Sardines\nCanard à l'orange\nColumbo, une femme de trop\n"));
	}

	@Test
	public void j6_theatreClient() throws Exception {
		String s = sortie(TheatreClient::main);
		assertTrue(s, s.contains("Nesle\nMétro Odéon\n8 rue de Nesle, Paris\nhttp://www.nesle.example\n"));
		assertTrue(s, s.contains("Comédie Bastille\n") && s.contains("Théâtre le Temple\n"));
	}

	@Test
	public void j7_autresAppels() throws Exception {
		AbonneHome a = AbonneClient.getHome();
		assertEquals("Leroy", AbonneClient.getAbonne(a, "marie.leroy@ecole.example").getPrenom());
		assertEquals(1, AbonneClient.getAbonneByNom(a, "Paul").size());
		assertEquals(1, AbonneClient.getAbonneByPrenom(a, "Dupont").size());
		assertEquals("Jean", AbonneClient.getNom(a, JEAN, "motdepasse"));
		// The stored password value does not contain the plain text that was given.
		assertFalse(AbonneClient.getAbonne(a, JEAN).getPassword().contains("motdepasse"));
		// These are the three subscribers from j2.
		assertEquals(3, AbonneClient.getNbAbonnes(a).intValue());

		ReservationHome r = ReservationClient.getHome();
		ReservationClient.addReservation(r, 2, 5, "marie.leroy@ecole.example");
		// Reservation id 0 is reused because j4 deleted the only reservation there was.
		assertEquals(2, ReservationClient.getReservation(r, new Integer(0)).getPlaces());
		assertEquals(1, ReservationClient.getReservationsBySeance(r, new Integer(5)).size());
		assertEquals(1, ReservationClient.getReservationsByEmail(r, "marie.leroy@ecole.example").size());
		assertEquals(1, ReservationClient.getNbReservations(r).intValue());

		SeanceHome s = SeanceClient.getHome();
		assertEquals("Canard à l'orange", SeanceClient.getSeance(s, new Integer(4)).getSpectacle());
		assertEquals(4, SeanceClient.getSeancesBySpectacle(s, "1-2-3 Sardines").size());
		assertEquals(4, SeanceClient.getSeancesByTheatre(s, "Comédie Bastille").size());
		assertEquals(2, SeanceClient.getSeancesBySpectacleAndTheatre(s, "Canard à l'orange", "Théâtre le Temple").size());
		assertEquals(10, SeanceClient.getNbSeances(s).intValue());

		SpectacleHome sp = SpectacleClient.getHome();
		assertEquals("Policier", SpectacleClient.getSpectacle(sp, "Columbo, une femme de trop").getGenre());
		assertEquals(1, SpectacleClient.getSpectacleByDescription(sp, "week-end").size());
		assertEquals(1, SpectacleClient.getSpectacleByDescription(sp, "1-2-3 Sardines").size());
		assertEquals(2, sp.findByGenre("Comédie").size());

		TheatreHome t = TheatreClient.getHome();
		assertEquals(80, TheatreClient.getTheatre(t, "Nesle").getNbSieges());
		assertEquals(1, TheatreClient.getTheatreByAdress(t, "8 rue de Nesle, Paris").size());
		assertTrue(TheatreClient.addTheatre(t, "Splendid", "48 rue du Faubourg Saint-Martin, Paris", "Métro Strasbourg Saint-Denis", "http://www.splendid.example", 300));
		// A second theatre with an existing name is refused, so the count stays at four.
		assertFalse(TheatreClient.addTheatre(t, "Splendid", "", "", "", 1));
		assertEquals(4, TheatreClient.getNbTheatres(t).intValue());
		assertEquals(300, TheatreClient.getTheatre(t, "Splendid").getNbSieges());
	}

	@Test
	public void regleAnnulationRendLesPlaces() throws Exception {
		ReservationHome r = ReservationClient.getHome();
		// Ids follow the reservation count, so here the new reservation's id is 1.
		Integer id = ReservationClient.getNbReservations(r);
		ReservationClient.addReservation(r, 3, 6, JEAN);
		ReservationClient.addReservation(r, 1, 6, JEAN);
		// Screening 6 has 120 seats, and bookings of 3 and 1 leave 116.
		assertEquals(116, places(6));
		ReservationClient.removeReservation(r, id);
		// Removing id 1 gives back its 3 seats, so the count becomes 119.
		assertEquals(119, places(6));
		assertNull(ReservationClient.getReservation(r, id));
		// la suivante ne reprend pas l'id d'une réservation qui reste
		assertTrue(ReservationClient.addReservation(r, 2, 6, JEAN));
		assertEquals(117, places(6));
		assertEquals(2, ReservationClient.getReservationsBySeance(r, new Integer(6)).size());
	}

	@Test
	public void regleCleInconnueDonneNull() {
		assertNull(AbonneClient.getAbonne(AbonneClient.getHome(), "inconnu@ecole.example"));
		assertNull(ReservationClient.getReservation(ReservationClient.getHome(), new Integer(99)));
		assertNull(SeanceClient.getSeance(SeanceClient.getHome(), new Integer(99)));
		assertNull(SpectacleClient.getSpectacle(SpectacleClient.getHome(), "Hamlet"));
		assertNull(TheatreClient.getTheatre(TheatreClient.getHome(), "Odéon"));
	}

	@Test
	public void regleMauvaisMotDePasseDonneNull() {
		assertNull(AbonneClient.getNom(AbonneClient.getHome(), JEAN, "mauvais"));
	}

	@Test
	public void regleDeZeroADixPlaces() throws Exception {
		ReservationHome r = ReservationClient.getHome();
		int n = ReservationClient.getNbReservations(r).intValue();
		assertFalse(ReservationClient.addReservation(r, -1, 3, JEAN));
		assertFalse(ReservationClient.addReservation(r, 11, 3, JEAN));
		// Screening 99 does not exist, so this booking is refused as well.
		assertFalse(ReservationClient.addReservation(r, 1, 99, JEAN));
		// None of the three refused calls created a reservation.
		assertEquals(n, ReservationClient.getNbReservations(r).intValue());
		assertEquals(80, places(3));
		assertTrue(ReservationClient.addReservation(r, 10, 3, JEAN));
		// Exactly ten seats are accepted, so screening 3 goes from 80 to 70.
		assertEquals(70, places(3));
	}
}
