/*
 * Holds one card's Swedish and English text and returns every user-facing string in the language
 * held by the static lang inherited from Start. Each getter compares lang with "Svenska" and
 * otherwise falls back to English, so an empty or unknown language yields English. Start keeps a
 * text-less instance for interface strings, while cards and info pages arrive as instances from
 * XmlParser whose getCardText picks from their own pair.
 */
package peltador.MTOS;

public class ReadXML extends Start {
	String swe, eng;

	/**
	 * Tab labels for the info screen; Start uses only as many entries as it has toggles, so with
	 * two toggles the third label stays unused.
	 */
	String[] sweInfoButtonArray = new String[] { "Info", "Hur man spelar",
			"Skapad av" };
	String[] engInfoButtonArray = new String[] { "Info", "How to play",
			"Made by" };

	/**
	 * Leaves swe and eng null, so getCardText returns null; used where only the fixed interface
	 * strings are needed.
	 */
	public ReadXML() {
	}

	public ReadXML(String _swe, String _eng) {
		swe = _swe;
		eng = _eng;
	}

	public String getSwe() {
		return swe;
	}

	public String getEng() {
		return eng;
	}

	public String getButtonText() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Nytt kort";
		else
			theString = "New card";

		return theString;
	}

	public String getStartCardText() {
		String sweStartText = "MORE THAN ONE STORY är "
				+ "ett kortspel utvecklat för att bygga broar mellan "
				+ "människor i alla åldrar, från alla bakgrunder och kulturer.";
		String engStartText = "MORE THAN ONE STORY is a "
				+ "card game designed to build bridges between people of all "
				+ "ages, backgrounds and cultures.";
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = sweStartText;
		else
			theString = engStartText;

		return theString;
	}

	/**
	 * Returns this card's own text in the current language, e.g. swe when lang is "Svenska", eng
	 * for "English" or any other value.
	 */
	public String getCardText() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = swe;
		else
			theString = eng;

		return theString;
	}

	public String getInvitTextInfo() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Tryck på inbjudningskortet som du vill spara till kameraalbumet. "
					+ "Kortet kan du sedan skicka till någon som du vill spela med."
					+ " (Starta om telefonen om bilden inte visas i album)";
		else
			theString = "Press the invitation card you want to save to camera roll. "
					+ "You can then send the card to someone you want to play with."
					+ " (Reboot phone if image doesn't show in gallery)";

		return theString;
	}

	public String getInvitBtnText() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Inbjudan";
		else
			theString = "Invitation";

		return theString;
	}

	public String getInvitBtnHideText() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Göm";
		else
			theString = "Hide";

		return theString;
	}

	public String getHelpTextInfo() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Information, språkinställningar och hur man spelar";
		else
			theString = "Information, language settings and how to play";

		return theString;
	}

	public String getHelpTextCard() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Tryck på kortet för att få ett nytt ämne";
		else
			theString = "Press the card to get a new topic";

		return theString;
	}

	public String getSavedImageTrue() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Bild sparad";
		else
			theString = "Image saved";

		return theString;
	}

	public String getSavedImageFalse() {
		String theString;
		if (lang.getLanguage().equals("Svenska"))
			theString = "Bild INTE sparad";
		else
			theString = "Image NOT saved";

		return theString;
	}

	/**
	 * Returns the stored array itself, not a copy, so changes made by a caller affect later calls.
	 */
	public String[] getInfoArray() {
		return (lang.getLanguage().equals("Svenska")) ? sweInfoButtonArray
				: engInfoButtonArray;
	}

}
