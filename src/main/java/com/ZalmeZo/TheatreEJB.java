/*
 * Abstract entity bean for a theatre whose fields exist only as abstract accessors for the EJB
 * container to implement. ejbCreate sets all five fields and returns the name as primary key,
 * matching TheatreHome.findByPrimaryKey(String). The lifecycle callbacks do nothing, and the
 * context field only holds what the container passes in.
 */
package com.ZalmeZo;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class TheatreEJB implements EntityBean {
    protected EntityContext context;

    //nom,adresse,infos,nbSieges,url
    public abstract void setNom(String s);
    public abstract void setAdresse(String s);
    public abstract void setInfos(String s);
    public abstract void setNbSieges(int i);
    public abstract void setUrl(String s);
    public abstract String getNom();
    public abstract String getAdresse();
    public abstract String getInfos();
    public abstract int getNbSieges();
    public abstract String getUrl();
    
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbLoad() throws java.rmi.RemoteException {}
    public void ejbStore() throws java.rmi.RemoteException {}
    
    /**
     * Takes url before nbSieges, which differs from the field order in the comment above; callers
     * must follow this signature. Returning nom makes the theatre name its key.
     */
    public String ejbCreate(String nom, String adresse, String infos, String url, int nbSieges)
	throws CreateException {
        this.setNom(nom);
        this.setAdresse(adresse);
        this.setInfos(infos);
        this.setUrl(url);
        this.setNbSieges(nbSieges);
        return nom;
    }
    /**
     * Must repeat ejbCreate's parameter list exactly, including the url-then-nbSieges order.
     */
    public void ejbPostCreate(String nom, String adresse, String infos, String url, int nbSieges)
    {}

    public void setEntityContext(EntityContext context) throws java.rmi.RemoteException {
	this.context = context;
    }
    public void unsetEntityContext() throws java.rmi.RemoteException {
	this.context = null;
    }
}
