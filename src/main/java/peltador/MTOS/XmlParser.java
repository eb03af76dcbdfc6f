/*
 * Builds two lists of Swedish–English word pairs from two compiled XML resources when constructed:
 * card pairs, which are shuffled, and info pairs, which keep document order. Both parse methods
 * walk the pull-parser events the same way, remembering the text after the latest swe tag and
 * pairing it with the text after the next eng tag. Callers read the lists through the two getters
 * after construction.
 */
package peltador.MTOS;

import android.app.Activity;
import android.content.res.XmlResourceParser;

import peltador.HelloAndroid.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParserException;

public class XmlParser extends Start {
	ArrayList<ReadXML> cardArray = new ArrayList<ReadXML>();
	ArrayList<ReadXML> infoArray = new ArrayList<ReadXML>();
	/**
	 * Holds the most recently built pair; both parse methods overwrite it.
	 */
	ReadXML readXml;
	
	public XmlParser(Activity act) {
		
		try {
			// Order matters: if the card parse throws, the info parse is skipped and infoArray
			// stays empty.
			setCardXML(act);
			setInfoXML(act);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills cardArray with objects containing Swedish and English words from a xml-file
	 * 
	 * */
	
	private void setCardXML(Activity act) throws XmlPullParserException, IOException {
	    XmlResourceParser xpp = act.getResources().getXml(R.xml.myxml);
	    try {
	        String swe ="";
	    
	        xpp.next();
	        int eventType = xpp.getEventType();
	        while (eventType != XmlResourceParser.END_DOCUMENT) {
	            if (eventType == XmlResourceParser.START_TAG) {
	            	if(xpp.getName().equals("swe")) {
	            		// Steps onto the text event inside the tag so getText returns its
	            		// contents.
	            		xpp.next();
	            		swe = xpp.getText();
	                } else if(xpp.getName().equals("eng")) {
	                	xpp.next();
	                	// Pairs with the last swe text seen; an eng with no earlier swe gets the
	                	// empty string.
	                	readXml = new ReadXML(swe, xpp.getText());
	                	cardArray.add(readXml);
	                }
	            }
	            eventType = xpp.next();
	        }
	        // Shuffled once per construction, so card order is random for each instance.
	        Collections.shuffle(cardArray);
	    } finally {
	        xpp.close();
	    }
	}
	
	/**
	 * Fills infoArray with objects containing Swedish and English words from a xml-file
	 * 
	 * */
	private void setInfoXML(Activity act) throws XmlPullParserException, IOException {
	    XmlResourceParser xpp = act.getResources().getXml(R.xml.infoxml);
	    
	    try {
	        xpp.next();
	        int eventType = xpp.getEventType();
	        String swe ="";
	        while (eventType != XmlResourceParser.END_DOCUMENT) {
	            if (eventType == XmlResourceParser.START_TAG) {
	            	if(xpp.getName().equals("swe")) {
	            		xpp.next();
	            		swe = xpp.getText();
	                } else if(xpp.getName().equals("eng")) {
	                	xpp.next();
	                	readXml = new ReadXML(swe, xpp.getText());
	                	infoArray.add(readXml);
	                }
	            }
	            eventType = xpp.next();
	        }
	    } finally {
	        xpp.close();
	    }
	}
	
	public ArrayList<ReadXML> getArray() {
		return this.cardArray;
	}
	
	public ArrayList<ReadXML> getInfoArray() {
		return this.infoArray;
	}
	
	

}
