/*
 * Static helpers that reach the Theatre entity bean through JNDI and wrap its home finders and
 * create call; getHome builds the home object and each other helper takes it as its first
 * argument. The helpers catch every exception and report failure as null, -1 or false instead of
 * throwing, and main prints every theatre's fields.
 */
package com.ZalmeZo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class TheatreClient {
    public static TheatreHome getHome() {
	TheatreHome theatre = null;
	Context ctx = null;
	Properties p = new Properties();
	// These properties select the JBoss JNP context factory and a naming service on the local
	// host; a new InitialContext is built on every call.
	p.setProperty("java.naming.factory.initial","org.jnp.interfaces.NamingContextFactory");
	p.setProperty("java.naming.provider.url","localhost:1099");
	p.setProperty("java.naming.factory.url.pkgs","org.jboss.naming");
        
	try {
	    ctx = new InitialContext(p);
	    // narrow casts the looked-up remote reference to TheatreHome in an RMI-IIOP compatible
	    // way; on any failure the error is printed and null is returned.
	    theatre = (TheatreHome)PortableRemoteObject.narrow(ctx.lookup("ejb/Theatre"),TheatreHome.class);
	} catch(Exception e) {
	    System.err.println("Could not initialise the entity Bean!");
            e.printStackTrace();
	}
	
	return theatre;
    }

    public static Theatre getTheatre(TheatreHome theatreHome,
				     String nom) {
	try {
	    return theatreHome.findByPrimaryKey(nom);
	} catch(Exception e) {
	    return null;
	}
    }

    public static Collection getTheatreByAdress(TheatreHome theatreHome,
                                           String adresse) {
	try {
	    return theatreHome.findByAddress(adresse);
	} catch(Exception e) {
	    return null;
	}
    }

    public static Collection getAllTheatres(TheatreHome theatreHome) {
	try {
	    return theatreHome.findByNothing();
	} catch(Exception e) {
	    return null;
	}
    }

    public static Integer getNbTheatres(TheatreHome theatreHome) {
	try {
	    // -1 marks a failed finder, distinct from a real count of zero.
	    return new Integer(theatreHome.findByNothing().size());
	} catch(Exception e) {
	    return new Integer(-1);
	}
    }

    public static boolean addTheatre(TheatreHome theatreHome,
				  String nom,
				  String adresse,
				  String infos,
				  String url,
				  int nbSieges) {
	try {
	    // Returns true only when create completes; any exception it throws yields false.
	    theatreHome.create(nom,adresse,infos,url,nbSieges);
	    return true;
	} catch(Exception e) {
	    return false;
	}
    }
    
    /*********************************************
     **** Ici on utilise reelement le composant **
     *********************************************/
    
    public static void main(String[] args) throws Exception {
	TheatreHome theatreHome = getHome();
        
	System.out.println("Liste de tous les theatres:");
	Collection c = getAllTheatres(theatreHome);
	Iterator it = c.iterator();
	while (it.hasNext()) {
	    Theatre theatre = (Theatre)it.next();
	    System.out.println(theatre.getNom());
	    System.out.println(theatre.getInfos());
	    System.out.println(theatre.getAdresse());
	    System.out.println(theatre.getUrl());
	}
    }
}
