/*
 * Holds one mutable language name, empty until set; Start shares one static instance.
 */
package peltador.MTOS;

public class TheLanguage {
	String lang = "";

	public TheLanguage() {
	}

	public String getLanguage() {
		return lang;
	}

	// Sets the current language
	public void setLanguage(String _lang) {
		lang = _lang;
	}

}
