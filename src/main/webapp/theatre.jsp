<%@ include file="entete.jspf" %>
<jsp:useBean id="theatre" class="com.WelraDor.TheatreServlet" scope="request"/>
<jsp:setProperty name="theatre" property="nom"/>
<jsp:useBean id="spectacle" class="com.WelraDor.SpectacleServlet" scope="request"/>
<% Theatre t = theatre.getTheatre(); %>
<% if (t == null) { %>
<p>Théâtre inconnu.</p>
<% } else { %>
<h1><%= t.getNom() %></h1>
<p>Adresse : <%= t.getAdresse() %></p>
<p>Accès : <%= t.getInfos() %></p>
<p>Sièges : <%= t.getNbSieges() %></p>
<p><a href="<%= t.getUrl() %>"><%= t.getUrl() %></a></p>
<h2>Séances</h2>
<ul>
<% for (Iterator it = spectacle.getSeancesFromTheatre(theatre.getNom()).iterator(); it.hasNext();) {
	Seance se = (Seance) it.next(); %>
  <li><a href="seance.jsp?id=<%= se.getId() %>"><%= se.getDate() %> : <%= se.getSpectacle() %></a></li>
<% } %>
</ul>
<% } %>
</body>
</html>
