package com.ZalmeZo;

import java.rmi.RemoteException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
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
		// Passing null as the stored value draws a new salt, so only the "salt:hash" form is ever
		// stored.
		setPassword(hacher(password, null));
		return email;
	}
	public void ejbPostCreate(String email, String nom, String prenom, String password) {}


	// ----------------------------------------------------------------------
	// EJB Abonne: Empreinte du mot de passe
	//
	// Seule l'empreinte PBKDF2 est stockée, sous la forme "sel:empreinte".
	// Le sel est tiré au hasard à la création (stocke null), sinon il est
	// repris du mot de passe stocké, pour comparer.
	// ----------------------------------------------------------------------
	public static String hacher(String password, String stocke) {
		try {
			byte[] sel = new byte[16];
			// The salt is 16 bytes; when a stored value is given, the salt is the Base64 text
			// before the first ':', and a value without ':' makes substring throw an unchecked
			// exception that is not caught here.
			if (stocke == null) new SecureRandom().nextBytes(sel);
			else sel = Base64.getDecoder().decode(stocke.substring(0, stocke.indexOf(':')));
			// 600000 iterations and a 256-bit key give a 32-byte hash; the stored text is 24
			// Base64 characters of salt, ':', then 44 of hash, 69 in all. Changing either number
			// stops existing stored values from matching.
			byte[] empreinte = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
				.generateSecret(new PBEKeySpec(password.toCharArray(), sel, 600000, 256)).getEncoded();
			return Base64.getEncoder().encodeToString(sel) + ":" + Base64.getEncoder().encodeToString(empreinte);
		} catch (GeneralSecurityException e) {
			// Wrapped in the unchecked EJBException so callers need not declare the checked crypto
			// exceptions.
			throw new EJBException(e);
		}
	}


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
