/*
 * Remote interface through which clients read and change a subscriber entity's four String
 * properties: nom, prenom, email and password. Each call goes through the container's EJBObject
 * stub, which is why every method declares RemoteException.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

// ========================================================================
// @(#) Interface Abonne
// ========================================================================
public interface Abonne extends EJBObject {

	// ----------------------------------------------------------------------
	// Interface Abonne: Mutateurs
	// ----------------------------------------------------------------------
	public void setNom(String nom) throws RemoteException;
	public void setPrenom(String prenom) throws RemoteException;
	public void setEmail(String email) throws RemoteException;
	public void setPassword(String password) throws RemoteException;

	// ----------------------------------------------------------------------
	// Interface Abonne: Accesseurs
	// ----------------------------------------------------------------------
	public String getNom() throws RemoteException;
	/**
	 * Each accessor pairs with a mutator above, so every property can be both read and replaced by
	 * a remote client.
	 */
	public String getPrenom() throws RemoteException;
	public String getEmail() throws RemoteException;
	public String getPassword() throws RemoteException;

}
// ========================================================================
