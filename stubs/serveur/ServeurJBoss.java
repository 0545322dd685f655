// ========================================================================
// @(#) ServeurJBoss : remplaçant simple de JBoss AS 4 (stand-in, stubs/)
//
// JBoss AS 4 ne tourne pas sous Java 17. Ce serveur fait, dans une seule
// JVM, ce que JBoss faisait pour l'application :
//  - conteneur EJB : OpenEJB embarqué déploie META-INF/ejb-jar.xml sur
//    HSQLDB en mémoire, puis charge spectacles.txt et theatres.txt ;
//  - nommage : le serveur JNP de JBoss sur localhost:1099, où les homes
//    sont liés sous ejb/Abonne, ejb/Reservation, ejb/Seance, ... ;
//  - pages : Tomcat embarqué avec Jasper sur http://localhost:8080/,
//    qui sert les JSP de src/main/webapp.
// ========================================================================
package serveur;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.rmi.Remote;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.jnp.server.Main;
import org.jnp.server.NamingBeanImpl;

import com.ZalmeZo.SpectacleHome;
import com.ZalmeZo.TheatreHome;

public class ServeurJBoss {

	// Les noms des Entity Beans déployés
	static final String[] BEANS = { "Abonne", "Reservation", "Seance", "Spectacle", "Theatre" };

	// Les homes exportés restent joignables tant que le serveur tourne
	static final List homes = new ArrayList();

	// Le serveur des pages
	static Tomcat tomcat;

	// ----------------------------------------------------------------------
	// Démarre le conteneur EJB, charge les données, publie les homes sur JNP
	// et sert les pages
	// ----------------------------------------------------------------------
	public static void demarrer() throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");

		// Conteneur EJB : OpenEJB sur HSQLDB en mémoire
		Properties p = new Properties();
		p.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
		for (String ds : new String[] { "theatreDS", "theatreDSUnmanaged" }) {
			p.setProperty(ds, "new://Resource?type=DataSource");
			p.setProperty(ds + ".JdbcDriver", "org.hsqldb.jdbcDriver");
			p.setProperty(ds + ".JdbcUrl", "jdbc:hsqldb:mem:theatre");
			p.setProperty(ds + ".UserName", "sa");
			p.setProperty(ds + ".Password", "");
			p.setProperty(ds + ".JtaManaged", String.valueOf(ds.equals("theatreDS")));
		}
		p.setProperty("openejb.jndiname.format", "ejb/{ejbName}");
		Context openejb = new InitialContext(p);

		// Données que les clients lisent et que rien ne crée
		SpectacleHome spectacles = (SpectacleHome) openejb.lookup("ejb/Spectacle");
		for (String[] l : lire("/spectacles.txt")) {
			spectacles.create(l[0], l[1], l[2], l[3]);
		}
		TheatreHome theatres = (TheatreHome) openejb.lookup("ejb/Theatre");
		for (String[] l : lire("/theatres.txt")) {
			theatres.create(l[0], l[1], l[2], l[3], Integer.parseInt(l[4]));
		}

		// Nommage JNP : il démarre avec les propriétés de JBoss, puis celles d'OpenEJB reviennent
		Properties jnp = new Properties();
		jnp.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
		jnp.setProperty(Context.URL_PKG_PREFIXES, "org.jboss.naming:org.jnp.interfaces");
		Properties avant = new Properties();
		for (String cle : jnp.stringPropertyNames()) {
			avant.setProperty(cle, System.getProperty(cle, ""));
			System.setProperty(cle, jnp.getProperty(cle));
		}
		NamingBeanImpl nommage = new NamingBeanImpl();
		nommage.start();
		for (String cle : avant.stringPropertyNames()) {
			System.setProperty(cle, avant.getProperty(cle));
		}
		Main serveurJnp = new Main();
		serveurJnp.setNamingInfo(nommage);
		serveurJnp.setPort(1099);
		serveurJnp.setBindAddress("localhost");
		serveurJnp.setRmiPort(1098);
		serveurJnp.setRmiBindAddress("localhost");
		serveurJnp.start();

		// Publication des homes, avec les propriétés des clients
		jnp.setProperty(Context.PROVIDER_URL, "localhost:1099");
		jnp.setProperty(Context.URL_PKG_PREFIXES, "org.jboss.naming");
		Context jboss = new InitialContext(jnp);
		jboss.createSubcontext("ejb");
		for (String nom : BEANS) {
			Object home = openejb.lookup("ejb/" + nom);
			Class type = Class.forName("com.ZalmeZo." + nom + "Home");
			Remote distant = (Remote) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
					(proxy, methode, args) -> {
						try {
							return exporter(methode.invoke(home, args));
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					});
			homes.add(distant);
			jboss.bind("ejb/" + nom, UnicastRemoteObject.exportObject(distant, 0));
		}

		// Pages : Tomcat et Jasper
		tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		tomcat.setHostname("localhost");
		tomcat.setPort(8080);
		tomcat.getConnector().setProperty("address", "localhost");
		org.apache.catalina.Context pages = tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
		((StandardJarScanner) pages.getJarScanner()).setScanManifest(false);
		tomcat.start();
	}

	// ----------------------------------------------------------------------
	// Exporte par RMI chaque objet EJB rendu par un home, seul ou dans une collection
	// ----------------------------------------------------------------------
	static Object exporter(Object o) throws Exception {
		if (o instanceof EJBObject) {
			return UnicastRemoteObject.exportObject((Remote) o, 0);
		}
		if (o instanceof Collection) {
			List l = new ArrayList();
			for (Object e : (Collection) o) {
				l.add(exporter(e));
			}
			return l;
		}
		return o;
	}

	// ----------------------------------------------------------------------
	// Lit un fichier de données : une ligne par objet, champs séparés par ';'
	// ----------------------------------------------------------------------
	static List<String[]> lire(String fichier) throws Exception {
		List<String[]> lignes = new ArrayList<String[]>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				ServeurJBoss.class.getResourceAsStream(fichier), StandardCharsets.UTF_8));
		for (String ligne = in.readLine(); ligne != null; ligne = in.readLine()) {
			if (!ligne.isEmpty() && !ligne.startsWith("#")) {
				lignes.add(ligne.split(";"));
			}
		}
		in.close();
		return lignes;
	}

	public static void main(String[] args) throws Exception {
		demarrer();
		System.out.println("Serveur prêt : homes sur localhost:1099, pages sur http://localhost:8080/");
		tomcat.getServer().await();
	}
}
