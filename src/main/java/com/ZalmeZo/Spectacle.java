/*
 * Remote interface for a Spectacle entity with four String properties: titre, description, genre
 * and url. Clients set and read each one through a matching mutator and accessor pair, and every
 * call can throw RemoteException because it crosses the container's EJBObject stub.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

// ========================================================================
// @(#) Interface Spectacle
// ========================================================================
public interface Spectacle extends EJBObject {

	// ----------------------------------------------------------------------
	// Interface Spectacle: Mutateurs
	// ----------------------------------------------------------------------
	public void setTitre(String titre) throws RemoteException;
	public void setDescription(String description) throws RemoteException;
	public void setGenre(String genre) throws RemoteException;
	public void setUrl(String url) throws RemoteException;

	// ----------------------------------------------------------------------
	// Interface Spectacle: Accesseurs
	// ----------------------------------------------------------------------
	public String getTitre() throws RemoteException;
	/**
	 * Unlike Seance, no business method is declared, so a client changes a Spectacle only through
	 * these setters.
	 */
	public String getDescription() throws RemoteException;
	public String getGenre() throws RemoteException;
	public String getUrl() throws RemoteException;

}
// ========================================================================
