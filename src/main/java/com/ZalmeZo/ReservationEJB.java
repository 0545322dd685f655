/*
 * Abstract entity bean for a reservation whose persistence the container manages, supplying the
 * bodies of the abstract accessors. A client's create call reaches ejbCreate, which fills every
 * persistent field through those accessors and returns the Integer id as the primary key;
 * ejbPostCreate then runs with the same arguments. The lifecycle callbacks are empty because
 * loading and storing state falls to the container.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

// ========================================================================
// @(#) EJB Reservation
//
// Entity Bean Réservation (containerManaged)
// ---------------------
public abstract class ReservationEJB implements EntityBean {

	// ----------------------------------------------------------------------
	// EJB Reservation: l'Entity Bean proprement dit
	// ----------------------------------------------------------------------

	// Contexte de l'Entity Bean
 	protected EntityContext context;
	
	
	// ----------------------------------------------------------------------
	// EJB Reservation: Mutateurs (abstract)
	// ----------------------------------------------------------------------
	public abstract void setId(Integer Id);
	public abstract void setDate(String date);
	public abstract void setPlaces(int places);
	public abstract void setSeance(Integer seance);
	public abstract void setAbonne(String abonne);

	// ----------------------------------------------------------------------
	// EJB Reservation: Accesseurs (abstract)
	// ----------------------------------------------------------------------
	public abstract Integer getId();
	public abstract String getDate(); 
	public abstract int getPlaces();
	public abstract Integer getSeance();
	public abstract String getAbonne();


	// ----------------------------------------------------------------------
	// EJB Reservation: Autres méthodes obligatoires
	// ----------------------------------------------------------------------
	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void ejbLoad() throws RemoteException {}
	public void ejbStore() throws RemoteException {}
	
	// ----------------------------------------------------------------------
	// EJB Reservation: Création
	//
	// L'Id de la clé primaire est considéré comme une propriété.
	// ---------------------------------------------------------------------- 
	public Integer ejbCreate(Integer Id, String date, int places, Integer seance, String abonne)
		throws CreateException {
		// The caller supplies the primary key itself; nothing here generates or checks it.
		setId(Id);
		setDate(date);
		setPlaces(places);
		setSeance(seance);
		setAbonne(abonne);
		
		return Id;
	}
	/**
	 * ejbPostCreate must mirror ejbCreate's parameter list; it does nothing extra, since this bean
	 * declares no relationship fields to set once the entity exists.
	 */
	public void ejbPostCreate(Integer Id, String date, int places, Integer seance, String abonne) {}


	// ----------------------------------------------------------------------
	// EJB Reservation: Destruction et Recyclage
	// ----------------------------------------------------------------------
	public void setEntityContext(EntityContext ctx) throws RemoteException {
		// The container calls this before the instance serves any entity; the stored context stays
		// until unsetEntityContext clears it.
		context = ctx;
	}

	public void unsetEntityContext() throws RemoteException {
		context = null;
	}


}
// ========================================================================
