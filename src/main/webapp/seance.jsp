<%@ include file="entete.jspf" %>
<jsp:useBean id="seance" class="com.WelraDor.SeanceServlet" scope="request"/>
<jsp:setProperty name="seance" property="id"/>
<%
	String nbPlaces = request.getParameter("nbPlaces");
	String message = null;
	if (connecte && nbPlaces != null) {
		message = seance.effectuerReservation(nbPlaces, user.getEmail()) ? "Réservation enregistrée." : "Réservation refusée.";
	}
	Seance s = seance.getSeance();
%>
<% if (s == null) { %>
<p>Séance inconnue.</p>
<% } else { %>
<h1>Séance du <%= s.getDate() %></h1>
<p>Spectacle : <a href="spectacle.jsp?id=<%= URLEncoder.encode(s.getSpectacle(), "UTF-8") %>"><%= s.getSpectacle() %></a></p>
<p>Théâtre : <a href="theatre.jsp?nom=<%= URLEncoder.encode(s.getTheatre(), "UTF-8") %>"><%= s.getTheatre() %></a></p>
<p>Places restantes : <%= s.getPlacesDispo() %></p>
<% if (message != null) { %><p><%= message %></p><% } %>
<% if (connecte) { %>
<form method="post" action="seance.jsp?id=<%= seance.getId() %>">
  Nombre de places (10 au plus) <input type="text" name="nbPlaces" size="2" required>
  <input type="submit" value="Réserver">
</form>
<% } else { %>
<p>Connectez-vous pour réserver.</p>
<% } %>
<% } %>
</body>
</html>
