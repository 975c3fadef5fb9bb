/*
 * Robolectric tests that each example image on the help screen closes that screen and opens the
 * main screen with the matching example matrix and spinner choice, and that the help menu leads to
 * the other two screens. Each pass builds a fresh help screen, clicks one image, then builds the
 * main screen from the intent that help started, so the checks see what help passed along.
 */
package es.galtanex.matroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AyudaTest {

	@Test
	public void cadaImagenAbrePrincipalConSuEjemplo() {
		int[] imagenes = {R.id.matriz_ejemplo, R.id.sistema_determinado, R.id.sistema_indeterminado};
		String[] ejemplos = {"1     2   3.12\n4    2/3  7\n2.5   8   9/47", "16 4 1 0\n 1 1 1 3\n 4 1 0 0", "1 1   8 0\n3 4 -10 7"};
		// Spinner positions expected after each image: 0 for the plain matrix example and 4 for
		// both systems, the position PrincipalTest uses to solve systems.
		int[] posiciones = {0, 4, 4};
		// Un primer arranque gasta el ejemplo 0 que se muestra sin pedirlo.
		Robolectric.buildActivity(Principal.class).setup();
		for (int i = 0; i < 3; i++) {
			Ayuda ayuda = Robolectric.buildActivity(Ayuda.class).setup().get();
			ayuda.findViewById(imagenes[i]).performClick();
			assertTrue(ayuda.isFinishing());
			Intent siguiente = shadowOf(ayuda).getNextStartedActivity();
			assertEquals(Principal.class.getName(), siguiente.getComponent().getClassName());

			// Building Principal from the intent help started, rather than with a plain launch, is
			// what lets the assertions see the example that help chose.
			Principal principal = Robolectric.buildActivity(Principal.class, siguiente).setup().get();
			assertEquals(ejemplos[i], ((EditText) principal.findViewById(R.id.matriz_introducida)).getText().toString());
			assertEquals(posiciones[i], ((Spinner) principal.findViewById(R.id.opciones)).getSelectedItemPosition());
			// Only the determined system is also solved, to check that the loaded example gives
			// the same answer as PrincipalTest's resolverSistemas: x₁ = -1, x₂ = 4, x₃ = 0.
			if (i == 1) {
				principal.findViewById(R.id.calcular).performClick();
				String res = ((TextView) principal.findViewById(R.id.matriz_solucion)).getText().toString();
				assertTrue(res, res.endsWith("x₁ = -1\nx₂ = 4\nx₃ = 0"));
			}
		}
	}

	@Test
	public void menuAbreLasOtrasPantallas() {
		Ayuda ayuda = Robolectric.buildActivity(Ayuda.class).setup().get();
		PrincipalTest.comprobarMenu(ayuda, R.id.una_matriz, Principal.class, R.id.dos_matrices, Multiples.class);
	}
}
