<%@ include file="entete.jspf" %>
<jsp:useBean id="theatre" class="com.WelraDor.TheatreServlet" scope="request"/>
<jsp:setProperty name="theatre" property="*"/>
<h1>Théâtres</h1>
<form method="get" action="theatres.jsp">
  Nom <input type="text" name="nom">
  Adresse <input type="text" name="adresse">
  <input type="submit" value="Rechercher">
</form>
<%
	Collection liste;
	if (request.getParameter("nom") != null) {
		liste = theatre.getTheatresWhere(theatre.getNom(), theatre.getAdresse());
%><h2>Résultats de la recherche</h2><%
	} else {
		liste = theatre.getAllTheatres();
%><h2>Tous les théâtres</h2><%
	}
%>
<ul>
<% for (Iterator it = liste.iterator(); it.hasNext();) {
	Theatre t = (Theatre) it.next(); %>
  <li><a href="theatre.jsp?nom=<%= URLEncoder.encode(t.getNom(), "UTF-8") %>"><%= t.getNom() %></a>, <%= t.getAdresse() %></li>
<% } %>
</ul>
<% if (liste.isEmpty()) { %><p>Aucun théâtre.</p><% } %>
</body>
</html>
