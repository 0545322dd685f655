/*
 * Home interface for show beans: create takes the same four arguments in the same order as
 * SpectacleEJB.ejbCreate, findByPrimaryKey looks a show up by title, and the other finders return
 * collections of matching shows.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface SpectacleHome extends EJBHome {
    public Spectacle create(String titre, String description, String genre, String url)
	throws CreateException, RemoteException;
    public Spectacle findByPrimaryKey(String titre)
	throws FinderException, RemoteException;
    public Collection findByGenre(String genre)
        throws FinderException, RemoteException;
    public Collection findByDescription(String descr)
	throws FinderException, RemoteException;
    /**
     * Takes no search criterion, unlike the other collection finders.
     */
    public Collection findByNothing()
	throws FinderException, RemoteException;
}
