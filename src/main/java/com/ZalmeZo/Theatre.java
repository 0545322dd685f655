/*
 * Remote view of a theatre with get and set methods for its five fields. Every method declares
 * RemoteException because calls go through an EJBObject; the seat count is an int, while the other
 * fields are strings.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Theatre extends EJBObject {
    public void setNom(String s) throws RemoteException;
    public void setAdresse(String s) throws RemoteException;
    public void setInfos(String s) throws RemoteException;
    public void setNbSieges(int i) throws RemoteException;
    public void setUrl(String s) throws RemoteException;
    public String getNom() throws RemoteException;
    public String getAdresse() throws RemoteException;
    public String getInfos() throws RemoteException;
    public int getNbSieges() throws RemoteException;
    public String getUrl() throws RemoteException;
}
