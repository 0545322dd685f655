/*
 * Remote interface for a Seance entity, exposing its Integer id, date, available-place count and
 * two String links, to a spectacle and a theatre. Besides plain accessors it offers two operations
 * that shift the available-place count by a given amount, so clients need not read, compute and
 * write the count themselves.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

// ========================================================================
// @(#) Interface Seance
// ========================================================================
public interface Seance extends EJBObject {

	// ----------------------------------------------------------------------
	// Interface Seance: Mutateurs
	// ----------------------------------------------------------------------
	public void setId(Integer id) throws RemoteException;
	public void setDate(String date) throws RemoteException;
	public void setPlacesDispo(int placesDispo) throws RemoteException;
	public void setSpectacle(String spectacle) throws RemoteException;
	public void setTheatre(String theatre) throws RemoteException;
	
	// ----------------------------------------------------------------------
	// Interface Seance: Accesseurs
	// ----------------------------------------------------------------------
	public Integer getId() throws RemoteException;
	public String getDate() throws RemoteException;
	public int getPlacesDispo() throws RemoteException;
	public String getSpectacle() throws RemoteException;
	public String getTheatre() throws RemoteException;

	// ----------------------------------------------------------------------
	// Interface Seance: Logique métier
	// ----------------------------------------------------------------------
	public void reservation(int placesReservees) throws RemoteException;
	/**
	 * cancelling is the inverse of reservation: in SeanceEJB, reserving 4 places and then
	 * cancelling 4 restores the starting count.
	 */
	public void cancelling(int placesAnnulees) throws RemoteException;
}
// ========================================================================
