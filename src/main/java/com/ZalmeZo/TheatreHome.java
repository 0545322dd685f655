/*
 * Home interface for theatre beans: create follows TheatreEJB.ejbCreate's argument order,
 * findByPrimaryKey finds a theatre by name, and findByAddress and findByNothing return collections
 * of theatres.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface TheatreHome extends EJBHome {
    public Theatre create(String nom, String adresse, String infos, String url, int nbSieges)
	throws CreateException, RemoteException;
    public Theatre findByPrimaryKey(String nom)
	throws FinderException, RemoteException;
    public Collection findByAddress(String ad)
	throws FinderException, RemoteException;
    public Collection findByNothing()
	throws FinderException, RemoteException;
}
