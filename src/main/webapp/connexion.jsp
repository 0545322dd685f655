<%-- Connexion : l'email d'abord, puis le mot de passe qui le vérifie --%>
<jsp:useBean id="user" class="com.WelraDor.UserServlet" scope="session"/>
<jsp:setProperty name="user" property="email"/>
<jsp:setProperty name="user" property="password"/>
<jsp:setProperty name="user" property="page"/>
<html>
<head><title>Réservations de théâtre</title></head>
<body>
<% if (!user.getEmail().equals("") && !user.getNom().equals("")) { %>
<p>Bonjour <%= user.getNom() %>, vous êtes connecté.</p>
<% } else { %>
<p>Email ou mot de passe incorrect : vous n'êtes pas connecté.</p>
<% } %>
<p><a href="<%= user.getPage() %>">Retour à la page précédente</a> | <a href="index.jsp">Accueil</a></p>
</body>
</html>
