/*
 * Remote interface for a reservation entity: clients set or read its Integer id, a date String, a
 * number of places and two links. The Seance is referenced by its Integer id and the subscriber by
 * a String, not by entity objects, so resolving either link is left to the caller.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

// ========================================================================
// @(#) Interface Reservation
// ========================================================================
public interface Reservation extends EJBObject {

	// ----------------------------------------------------------------------
	// Interface Reservation: Mutateurs
	// ----------------------------------------------------------------------
	public void setId(Integer id) throws RemoteException;
	public void setDate(String date) throws RemoteException;
	public void setPlaces(int places) throws RemoteException;
	public void setSeance(Integer idSeance) throws RemoteException;
	public void setAbonne(String email) throws RemoteException;
	
	// ----------------------------------------------------------------------
	// Interface Reservation: Accesseurs
	// ----------------------------------------------------------------------
	public Integer getId() throws RemoteException;
	public String getDate() throws RemoteException;
	/**
	 * places is a primitive int, so unlike the Integer id and Seance link it can never be null.
	 */
	public int getPlaces() throws RemoteException;
	public Integer getSeance() throws RemoteException;
	public String getAbonne() throws RemoteException;
}
// ========================================================================
