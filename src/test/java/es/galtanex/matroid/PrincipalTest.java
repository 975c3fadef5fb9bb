/*
 * Robolectric tests for the single-matrix screen. calcular types a matrix, selects the operation
 * by spinner position (0 determinant and rank, 1 independent rows, 2 independent columns, 3
 * inverse, 4 solve a system), sets decimal mode and returns the solution text. Most checks use
 * endsWith, so only the tail of the result is compared. Expected labels are read through texto
 * from string resources, so the tests follow the resource text. comprobarMenu is shared with the
 * tests of the other two screens.
 */
package es.galtanex.matroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

	Principal principal;

	@Before
	public void arrancar() {
		principal = Robolectric.buildActivity(Principal.class).setup().get();
	}

	String calcular(String matriz, int posicion, boolean decimales) {
		((EditText) principal.findViewById(R.id.matriz_introducida)).setText(matriz);
		((Spinner) principal.findViewById(R.id.opciones)).setSelection(posicion);
		((CheckBox) principal.findViewById(R.id.decimal)).setChecked(decimales);
		principal.findViewById(R.id.calcular).performClick();
		return ((TextView) principal.findViewById(R.id.matriz_solucion)).getText().toString();
	}

	String texto(int id) {
		return principal.getString(id);
	}

	/** Comprueba el menú de opciones de una pantalla: sus dos entradas abren su pantalla y la cierran. */
	static void comprobarMenu(Activity actividad, int id1, Class<?> destino1, int id2, Class<?> destino2) {
		RoboMenu roboMenu = new RoboMenu(actividad);
		// onCreateOptionsMenu must return true and add exactly two entries.
		assertTrue(actividad.onCreateOptionsMenu(roboMenu));
		assertEquals(2, roboMenu.size());
		int[] ids = {id1, id2};
		Class<?>[] destinos = {destino1, destino2};
		for (int i = 0; i < 2; i++) {
			// Each click must start the expected screen, first id1 and then id2.
			shadowOf(actividad).clickMenuItem(ids[i]);
			Intent siguiente = shadowOf(actividad).getNextStartedActivity();
			assertEquals(destinos[i].getName(), siguiente.getComponent().getClassName());
		}
		// Checked only after both clicks: the screen must be finishing.
		assertTrue(actividad.isFinishing());
	}

	@Test
	public void muestraElEjemploAlArrancar() {
		// Startup example, the same text AyudaTest expects for its first image.
		assertEquals("1     2   3.12\n4    2/3  7\n2.5   8   9/47",
				((EditText) principal.findViewById(R.id.matriz_introducida)).getText().toString());
	}

	@Test
	public void determinanteYRango() {
		// det of [[1,2],[3,4]] = 1·4 − 2·3 = -2, and the rank is 2. A 2×3 matrix has no
		// determinant but still has rank 2.
		String res = calcular("1 2\n3 4", 0, false);
		assertTrue(res, res.endsWith(texto(R.string.determinante) + " -2\n" + texto(R.string.rango) + " 2"));
		res = calcular("1 2 3\n4 5 6", 0, false);
		assertTrue(res, res.endsWith(texto(R.string.no_determinante) + "\n" + texto(R.string.rango) + " 2"));
		// Las dos primeras columnas son nulas: el pivote de la primera fila está en la tercera.
		res = calcular("0 0 1\n0 0 2", 0, false);
		assertTrue(res, res.endsWith(texto(R.string.no_determinante) + "\n" + texto(R.string.rango) + " 1"));
	}

	@Test
	public void filasIndependientes() {
		// The second row (2,4) is twice the first, so only (1 2) remains.
		assertTrue(calcular("1 2\n2 4", 1, false).endsWith(texto(R.string.filas_independientes) + "\n(1   2)"));
		// Dos permutaciones encadenadas, que se deshacen de la última a la primera.
		String res = calcular("0 0\n-1 2\n-2 1", 1, false);
		assertTrue(res, res.endsWith(texto(R.string.filas_independientes) + "\n(-1   2)\n(-2   1)"));
	}

	@Test
	public void columnasIndependientes() {
		String res = calcular("1 2 3\n4 5 6", 2, false);
		// The third column is twice the second minus the first (3 = 2·2 − 1, 6 = 2·5 − 4), so the
		// first two columns are listed.
		assertTrue(res, res.endsWith(texto(R.string.columnas_independientes) + "\n(1   2)\n(4   5)"));
	}

	@Test
	public void inversa() {
		String res = calcular("0 2\n3 4", 3, false);
		// The zero in the first pivot needs a row swap. With det = 0·4 − 2·3 = −6, the inverse is
		// [[4,−2],[−3,0]]/−6 = [[−2/3, 1/3],[1/2, 0]].
		assertTrue(res, res.endsWith(texto(R.string.inversa) + "\n(-2/3   1/3)\n( 1/2     0)"));
		// A singular matrix prints the no-inverse label and nothing after it.
		assertTrue(calcular("1 2\n2 4", 3, false).endsWith(texto(R.string.no_inversa) + "\n"));
	}

	@Test
	public void resolverSistemas() {
		String res = calcular("16 4 1 0\n1 1 1 3\n4 1 0 0", 4, false);
		// Worked check: with x₁ = -1 and x₂ = 4, the first row gives 16·(−1) + 4·4 + x₃ = 0, so x₃
		// = 0. The second row then gives −1 + 4 + 0 = 3.
		assertTrue(res, res.endsWith(texto(R.string.sistema_compatible_determinado) + "\nx₁ = -1\nx₂ = 4\nx₃ = 0"));
		res = calcular("1 1 8 0\n3 4 -10 7", 4, false);
		// Check with one parameter: the first row gives −7 − 42λ + 7 + 34λ + 8λ = 0, and the
		// second gives 3(−7 − 42λ) + 4(7 + 34λ) − 10λ = 7.
		assertTrue(res, res.endsWith(texto(R.string.sistema_compatible_indeterminado)
				+ "\nx₁ = -7 + (-42)·λ\nx₂ = 7 + 34·λ\nx₃ = 0 + 1·λ\n\n∀ λ ∈ R"));
		// x₁ + x₂ = 2 and x₁ + x₂ = 3 contradict each other.
		assertTrue(calcular("1 1 2\n1 1 3", 4, false).endsWith(texto(R.string.sistema_incompatible) + "\n"));
		// Una fila nula y una permutación en cadena.
		res = calcular("0 0 0\n1 0 -1\n0 -1 0", 4, false);
		// The null row drops out, x₁ = −1 comes from the second row and −x₂ = 0 from the third.
		assertTrue(res, res.endsWith(texto(R.string.sistema_compatible_determinado) + "\nx₁ = -1\nx₂ = 0"));
	}

	@Test
	public void decimalesDesdeLaPrimeraPulsacion() {
		String res = calcular("0 2\n3 4", 3, true);
		// The same inverse as above, rounded to four decimals. Zero prints as 0.0, and columns
		// stay right-aligned.
		assertTrue(res, res.endsWith(texto(R.string.inversa) + "\n(-0.6667   0.3333)\n(    0.5      0.0)"));
	}

	@Test
	public void limpiarVaciaElEditor() {
		principal.findViewById(R.id.limpiar).performClick();
		assertEquals("", ((EditText) principal.findViewById(R.id.matriz_introducida)).getText().toString());
	}

	@Test
	public void entradaNoValidaMuestraError() {
		for (String mala : new String[] {"abc", "1 2\n3", "1/0"}) {
			// Letters, ragged rows and a zero denominator all give the general error. The bad
			// input serves as the assertion message.
			assertEquals(mala, texto(R.string.error), calcular(mala, 0, false));
		}
	}

	@Test
	public void menuAbreLasOtrasPantallas() {
		comprobarMenu(principal, R.id.dos_matrices, Multiples.class, R.id.ayuda, Ayuda.class);
	}
}
