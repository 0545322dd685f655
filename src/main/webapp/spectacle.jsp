<%@ include file="entete.jspf" %>
<jsp:useBean id="spectacle" class="com.WelraDor.SpectacleServlet" scope="request"/>
<jsp:setProperty name="spectacle" property="id"/>
<% Spectacle s = spectacle.getSpectacle(); %>
<% if (s == null) { %>
<p>Spectacle inconnu.</p>
<% } else { %>
<h1><%= s.getTitre() %></h1>
<p>Genre : <%= s.getGenre() %></p>
<p><%= s.getDescription() %></p>
<p><a href="<%= s.getUrl() %>"><%= s.getUrl() %></a></p>
<h2>Séances</h2>
<ul>
<% for (Iterator it = spectacle.getSeances(spectacle.getId()).iterator(); it.hasNext();) {
	Seance se = (Seance) it.next(); %>
  <li><a href="seance.jsp?id=<%= se.getId() %>"><%= se.getDate() %> au <%= se.getTheatre() %></a></li>
<% } %>
</ul>
<% } %>
</body>
</html>
