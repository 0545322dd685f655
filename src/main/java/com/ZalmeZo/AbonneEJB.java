package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

// ========================================================================
// @(#) EJB Abonne
//
// Entity Bean Abonné (containerManaged)
// ------------------
public abstract class AbonneEJB implements EntityBean {

	// ----------------------------------------------------------------------
	// EJB Abonne: l'Entity Bean proprement dit
	// ----------------------------------------------------------------------

	// Contexte de l'Entity Bean
 	protected EntityContext context;
	
	
	// ----------------------------------------------------------------------
	// EJB Abonne: Mutateurs (abstract)
	// ----------------------------------------------------------------------
	public abstract void setNom(String nom);
	public abstract void setPrenom(String prenom);
	public abstract void setEmail(String email);
	public abstract void setPassword(String password);

	// ----------------------------------------------------------------------
	// EJB Abonne: Accesseurs (abstract)
	// ----------------------------------------------------------------------
	public abstract String getNom();
	public abstract String getPrenom(); 
	public abstract String getEmail();
	public abstract String getPassword();


	// ----------------------------------------------------------------------
	// EJB Abonne: Autres méthodes obligatoires
	// ----------------------------------------------------------------------
	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void ejbLoad() throws RemoteException {}
	public void ejbStore() throws RemoteException {}
	

	// ----------------------------------------------------------------------
	// EJB Abonne: Création
	//
	// La clé primaire est considérée comme une propriété.
	// ----------------------------------------------------------------------
	public String ejbCreate(String email, String nom, String prenom, String password)
		throws CreateException {
		setEmail(email);
		setNom(nom);
		setPrenom(prenom);
		setPassword(password);
		return email;
	}
	public void ejbPostCreate(String email, String nom, String prenom, String password) {}


	// ----------------------------------------------------------------------
	// EJB Abonne: Destruction et Recyclage
	// ----------------------------------------------------------------------
	public void setEntityContext(EntityContext ctx) throws RemoteException {
		context = ctx;
	}

	public void unsetEntityContext() throws RemoteException {
		context = null;
	}


}
// ========================================================================
