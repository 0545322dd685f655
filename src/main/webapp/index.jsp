<%@ include file="entete.jspf" %>
<h1>Réservations de théâtre</h1>
<ul>
  <li><a href="spectacles.jsp">Les spectacles</a> : par titre, par lettre ou par recherche</li>
  <li><a href="theatres.jsp">Les théâtres</a> et leurs séances</li>
  <li><a href="reservations.jsp">Mes réservations</a>, une fois connecté</li>
</ul>
</body>
</html>
