package com.ZalmeZo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/** 
* Classe AbonneClient : test de l'EJB Abonne
*/
public class AbonneClient {

	/**
	 * Cherche le home de l'EJB. Les propriétés de la connexion avec le serveur dans lequel l'EJB est déployé sont codées en dur.
	 * @return le home de l'EJB Abonne.
	 */
	public static AbonneHome getHome() {
		// Initialisations
		AbonneHome Home = null;
		Object ref = null;
		
		// Propriétés pour accéder au serveur où est déployé l'EJB
		Properties p = new Properties();
		// The JBoss JNP naming factory is reached on localhost port 1099; any lookup or narrowing
		// failure is printed and leaves the home null, which the other methods then receive as h.
		p.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
		p.setProperty(Context.PROVIDER_URL, "localhost:1099"); 
		p.setProperty("java.naming.factory.url.pkgs", "org.jboss.naming"); 
		
		// Accès au serveur et recherche du home
		try {
			// Accès au serveur
			InitialContext jndiContext = new InitialContext(p);
			// Recherche du home spécifique.
			ref = jndiContext.lookup("ejb/Abonne");
			// Récupère le home associé
			Home = (AbonneHome) PortableRemoteObject.narrow(ref, AbonneHome.class);
		} 
		// Gère les erreurs éventuelles
		catch (Exception e) {
			System.err.println("Could not initialise the entity Bean!");
			e.printStackTrace();
		}
		
		// Résultat : le home ou null
		return Home;
	} 
	
	
	/**
	 * Chercher l'objet EJB Abonne d'EMAIL e en utilisant le home h.
	 * @param h Le home à utiliser pour la recherche.
	 * @param e l'email recherche
	 * @return Un objet EJB Abonne, null si non trouve.
	 */
	public static Abonne getAbonne (AbonneHome h, String e) {
		// Any exception gives null, whether the email is unknown or the connection failed, so
		// callers cannot tell the two apart.
		Abonne obj = null;
		
		// Récupérer l'objet désigné par e.
		try
		{
			// Recherche de l'objet distant.
			obj = h.findByPrimaryKey(e);
		}
		catch (Exception ex) {
			// rien
		} 
			
		// Résultat : l'objet distant ou null
		return obj;
		
	} 
	
	/**
	 * Chercher un abonne par nom
	 * @param h Le home à utiliser pour la recherche.
	 * @param n le nom recherche
	 * @return une collection d'abonnes
	 */
	public static Collection getAbonneByNom (AbonneHome h, String n) {
		
		// On failure the result is null, not an empty collection, so callers must test for null
		// before iterating.
		Collection lstAbonnes = null; 	
		try
		{
			lstAbonnes = h.findByNom(n);			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstAbonnes;	
	}

	
	// ************************************************************************
	// Chercher un abonne par prenom
	// ************************************************************************
	public static Collection getAbonneByPrenom (AbonneHome h, String n) {
		
		Collection lstAbonnes = null; 	
		try
		{
			lstAbonnes = h.findByPrenom(n);			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstAbonnes;	
	}
	
	// ************************************************************************
	// Lister TOUT les abonnes
	// ************************************************************************
	public static Collection getAllAbonnes (AbonneHome h) {
		
		Collection lstAbonnes = null; 	
		try
		{
			lstAbonnes = h.findByNothing();			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstAbonnes;	
	}
	
	// ************************************************************************
	// Chercher le nom d'un abonné dont l'email est email et le mot de passe password
	//  - retourne null si aucun Abonné ne correspond
	// ************************************************************************
	public static String getNom (AbonneHome h, String email, String password) {
		Abonne obj = null;
		
		// Chercher un abonné
		try
		{
			// Recherche de l'objet distant, par l'empreinte du mot de passe (avec le sel stocké).
			String stocke = h.findByPrimaryKey(email).getPassword();
			// The salt is taken from the stored "salt:hash" value, so the typed password hashes to
			// the same string when it is right; a fresh salt would never match. An unknown email
			// makes findByPrimaryKey throw, which ends in null.
			Collection c = h.findByMailAndPassword(email,AbonneEJB.hacher(password,stocke));
			// Recupérer l'abonné
			Iterator it = c.iterator();
			// With no match the collection is empty and next() throws NoSuchElementException,
			// caught below, so null comes from the catch and not from the test that follows; only
			// the first match is used.
			obj = (Abonne)it.next();
			// Récupérer le nom de l'obj.
			if (obj==null)
			{
				return null;
			}
			// Résultat : le nom de l'objet
			return obj.getNom();
		}
		catch (Exception ex) {
			return null;
		} 
		
	} 
	
	
	// ************************************************************************
	// Décompte le nombre d'abonnés
	// ************************************************************************
	public static Integer getNbAbonnes(AbonneHome h)
	{
		// -1 stays when the finder fails, so it differs from 0 for an empty table.
		int i=-1;
		try {
			Collection c = h.findByNothing();
			i = c.size();
		}
		catch (Exception ex) 
		{			
		} 
		
		return new Integer(i);
	} 	

	
	// ************************************************************************
	// Ajouter un pauvre abonne dans notre magnifique liste d'abonnes ! 
	// ************************************************************************
	public static void addAbonne (AbonneHome h, String mail, String nom, String prenom, String mdp) {

		// Failures, such as an email already used as primary key, are swallowed and the caller
		// gets no sign; the password is passed in plain and ejbCreate hashes it.
		try 
		{
			// Création de l'objet distant 
			h.create(mail, nom, prenom, mdp);
		}
		catch (Exception e)
		{
		}
	
	}

	
	
	
	/**
	 * Méthode main de test. Fait appel aux différents tests. Pour ajouter un nouvel abonne, lancer avec en paramètre "insert"
	 */
	public static void main(String[] args) throws Exception {
		
		// On cherche le home
		AbonneHome Home = getHome();
	    // Si on a l'opportunité d'ajouter un abonne ...
		if (args.length > 0 && args[0].equals("insert"))
		{
			// Chaque ajout est affiché
			System.out.println("Ajout d'abonnes:");
			// Appel de la méthode d'ajout
			addAbonne(Home, "jean.dupont@ecole.example", "Jean", "Dupont", "motdepasse");
			addAbonne(Home, "marie.leroy@ecole.example", "Marie", "Leroy", "motdepasse");
			addAbonne(Home, "paul.bernard@ecole.example", "Paul", "Bernard", "motdepasse"); 
		} 		
 		
		// Listage de tous les abonnes
		Collection allAbos = getAllAbonnes(Home);
		System.out.println("Liste de tous les abonnes:");
		Iterator it = allAbos.iterator();
		while (it.hasNext()==true)
		{
			Abonne ab = (Abonne)it.next();
	 		System.out.println(ab.getEmail());
			System.out.println(ab.getNom());
			System.out.println(ab.getPrenom());
		}
	}
}
