<%@ include file="entete.jspf" %>
<jsp:useBean id="seance" class="com.WelraDor.SeanceServlet" scope="request"/>
<h1>Mes réservations</h1>
<%
	String annuler = request.getParameter("annuler");
	if (annuler != null) {
		if (user.deleteReservation(annuler)) {
%><p>Réservation <%= annuler %> annulée.</p><%
		} else {
%><p>Annulation refusée : la réservation <%= annuler %> n'est pas la vôtre.</p><%
		}
	}
%>
<% if (!connecte) { %>
<p>Connectez-vous pour voir vos réservations.</p>
<% } else { %>
<ul>
<% for (Iterator it = user.getReservations().iterator(); it.hasNext();) {
	Reservation r = (Reservation) it.next();
	Seance s = seance.getSeanceFromReservation(r.getSeance()); %>
  <li>Réservation <%= r.getId() %> du <%= r.getDate() %> : <%= r.getPlaces() %> place(s),
    <a href="seance.jsp?id=<%= s.getId() %>"><%= s.getSpectacle() %>, le <%= s.getDate() %> au <%= s.getTheatre() %></a>
    <form method="post" action="reservations.jsp"><input type="hidden" name="annuler" value="<%= r.getId() %>"><input type="submit" value="Annuler"></form></li>
<% } %>
</ul>
<% } %>
</body>
</html>
