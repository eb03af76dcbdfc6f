/*
 * Checks that the InfoView activity opens on the layout holding firstTimeView and button1, and
 * that exitInfo finishes it.
 */
package peltador.MTOS;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import peltador.HelloAndroid.R;

@RunWith(RobolectricTestRunner.class)
public class InfoViewTest {

	@Test
	public void opensOnInfoLayoutAndExitInfoFinishesIt() {
		InfoView info = Robolectric.buildActivity(InfoView.class).setup().get();
		assertNotNull(info.findViewById(R.id.firstTimeView));
		assertNotNull(info.findViewById(R.id.button1));
		// exitInfo is called directly with button1, not through a click.
		info.exitInfo(info.findViewById(R.id.button1));
		assertTrue(info.isFinishing());
	}

}
