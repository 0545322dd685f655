/*
 * Abstract entity bean for a show whose four fields (title, description, genre, url) exist only as
 * abstract accessors for the EJB container to implement. ejbCreate fills them and returns the
 * title as primary key, matching SpectacleHome.findByPrimaryKey(String). The other lifecycle
 * callbacks are empty, so the bean adds no work of its own on load, store or removal.
 */
package com.ZalmeZo;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class SpectacleEJB implements EntityBean {
    protected EntityContext context;

    //titre, descr, genre, url
    public abstract void setTitre(String s);
    public abstract void setDescription(String s);
    public abstract void setGenre(String s);
    public abstract void setUrl(String s);
    public abstract String getTitre();
    public abstract String getDescription();
    public abstract String getGenre();
    public abstract String getUrl();
    
    public void ejbRemove() {}
    public void ejbActivate() {}
    public void ejbPassivate() {}
    public void ejbLoad() throws java.rmi.RemoteException {}
    public void ejbStore() throws java.rmi.RemoteException {}
    
    /**
     * Returning titre makes the title the entity's identity, so later lookups by that title reach
     * this record.
     */
    public String ejbCreate(String titre, String description,
                            String genre, String url)
	throws CreateException {
        this.setTitre(titre);
        this.setDescription(description);
        this.setGenre(genre);
        this.setUrl(url);
        return titre;
    }
    
    public void ejbPostCreate(String titre, String description,
                              String genre, String url)
    {}

    /**
     * The context is kept between setEntityContext and unsetEntityContext, and is null after
     * unsetEntityContext.
     */
    public void setEntityContext(EntityContext context) throws java.rmi.RemoteException {
	this.context = context;
    }
    public void unsetEntityContext() throws java.rmi.RemoteException {
	this.context = null;
    }
    
}
