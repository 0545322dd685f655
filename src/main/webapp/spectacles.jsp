<%@ include file="entete.jspf" %>
<jsp:useBean id="spectacle" class="com.WelraDor.SpectacleServlet" scope="request"/>
<jsp:setProperty name="spectacle" property="*"/>
<h1>Spectacles</h1>
<p>
<% for (char c = 'A'; c <= 'Z'; c++) { %>
  <a href="spectacles.jsp?lettre=<%= c %>"><%= c %></a>
<% } %>
  <a href="spectacles.jsp">Tous</a>
</p>
<form method="get" action="spectacles.jsp">
  Titre <input type="text" name="titre">
  Description <input type="text" name="description">
  Genre <input type="text" name="genre">
  <input type="submit" value="Rechercher">
</form>
<%
	Collection liste;
	if (!spectacle.getLettre().equals("")) {
		liste = spectacle.getAlphabeticalSpectacles(spectacle.getLettre());
%><h2>Spectacles commençant par <%= spectacle.getLettre() %></h2><%
	} else if (request.getParameter("titre") != null) {
		liste = spectacle.getSpectaclesWhere(spectacle.getTitre(), spectacle.getDescription(), spectacle.getGenre());
%><h2>Résultats de la recherche</h2><%
	} else {
		liste = spectacle.getAllSpectacles();
%><h2>Tous les spectacles</h2><%
	}
%>
<ul>
<% for (Iterator it = liste.iterator(); it.hasNext();) {
	Spectacle s = (Spectacle) it.next(); %>
  <li><a href="spectacle.jsp?id=<%= URLEncoder.encode(s.getTitre(), "UTF-8") %>"><%= s.getTitre() %></a> (<%= s.getGenre() %>)</li>
<% } %>
</ul>
<% if (liste.isEmpty()) { %><p>Aucun spectacle.</p><% } %>
</body>
</html>
