/*
 * Robolectric tests for the two-matrix screen. Each case fills A and B, picks the operation by
 * spinner position (0 sum, 1 difference, 2 product), sets the decimal checkbox, clicks calculate
 * and compares the whole solution text. A successful result lists both matrices and then the
 * operation. An error replaces the whole text with a string resource. The last test checks that
 * the editor height stored by the main screen is given to both editors here.
 */
package es.galtanex.matroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MultiplesTest {

	/**
	 * Echo of A and B that precedes each integer result, with columns separated by three spaces.
	 */
	static final String LISTADOS = "Matriz A:\n(1   2)\n(3   4)\n\nMatriz B:\n(5   6)\n(7   8)\n\n";

	Multiples multiples;

	@Before
	public void arrancar() {
		multiples = Robolectric.buildActivity(Multiples.class).setup().get();
	}

	/**
	 * Every input is set on each call, so several calls in one test do not inherit the previous
	 * operation or decimal mode.
	 */
	String calcular(String a, String b, int posicion, boolean decimales) {
		((EditText) multiples.findViewById(R.id.matriz_a)).setText(a);
		((EditText) multiples.findViewById(R.id.matriz_b)).setText(b);
		((Spinner) multiples.findViewById(R.id.opciones)).setSelection(posicion);
		((CheckBox) multiples.findViewById(R.id.decimal)).setChecked(decimales);
		multiples.findViewById(R.id.calcular).performClick();
		return ((TextView) multiples.findViewById(R.id.matriz_solucion)).getText().toString();
	}

	@Test
	public void suma() {
		// Worked sum: 1+5=6, 2+6=8, 3+7=10, 4+8=12. Each column is right-aligned to its widest
		// entry, which is why 6 and 8 get leading spaces.
		assertEquals(LISTADOS + "A + B:\n( 6    8)\n(10   12)", calcular("1 2\n3 4", "5 6\n7 8", 0, false));
	}

	@Test
	public void resta() {
		assertEquals(LISTADOS + "A - B:\n(-4   -4)\n(-4   -4)", calcular("1 2\n3 4", "5 6\n7 8", 1, false));
	}

	@Test
	public void productoEnDecimales() {
		// In decimal mode the inputs are echoed as 1.0 and so on. Product: 1·5+2·7=19, 1·6+2·8=22,
		// 3·5+4·7=43, 3·6+4·8=50.
		assertEquals("Matriz A:\n(1.0   2.0)\n(3.0   4.0)\n\nMatriz B:\n(5.0   6.0)\n(7.0   8.0)\n\n"
				+ "A x B:\n(19.0   22.0)\n(43.0   50.0)", calcular("1 2\n3 4", "5 6\n7 8", 2, true));
	}

	@Test
	public void errores() {
		String otra = "1 2 3\n4 5 6\n7 8 9";
		// A 2×2 matrix against a 3×3 matrix gives a dimension error for sum and difference. The
		// product has its own message, because A's 2 columns don't match B's 3 rows.
		assertEquals(multiples.getString(R.string.error_dimensiones), calcular("1 2\n3 4", otra, 0, false));
		assertEquals(multiples.getString(R.string.error_dimensiones), calcular("1 2\n3 4", otra, 1, false));
		assertEquals(multiples.getString(R.string.error_multiplicar), calcular("1 2\n3 4", otra, 2, false));
		// An unreadable B gives the general error even though A is valid.
		assertEquals(multiples.getString(R.string.error_multiple), calcular("1 2\n3 4", "x", 0, false));
	}

	@Test
	public void limpiarVaciaAmbosEditores() {
		((EditText) multiples.findViewById(R.id.matriz_a)).setText("1");
		((EditText) multiples.findViewById(R.id.matriz_b)).setText("2");
		multiples.findViewById(R.id.limpiar).performClick();
		assertEquals("", ((EditText) multiples.findViewById(R.id.matriz_a)).getText().toString());
		assertEquals("", ((EditText) multiples.findViewById(R.id.matriz_b)).getText().toString());
	}

	@Test
	public void menuAbreLasOtrasPantallas() {
		PrincipalTest.comprobarMenu(multiples, R.id.una_matriz, Principal.class, R.id.ayuda, Ayuda.class);
	}

	@Test
	public void tomaLaAlturaDelEditorDePrincipal() {
		// Como en un dispositivo, el menú se crea antes de que la pantalla se haya medido.
		ActivityController<Principal> controlador = Robolectric.buildActivity(Principal.class).create();
		Principal principal = controlador.get();
		// The menu is created before start and resume, and the height saved under "altura" in
		// "Ejecuciones" must still equal the editor's measured height, so a value of 0 fails the
		// test.
		principal.onCreateOptionsMenu(new RoboMenu(principal));
		controlador.start().resume().visible();
		int altura = principal.getSharedPreferences("Ejecuciones", Activity.MODE_PRIVATE).getInt("altura", 0);
		assertEquals(principal.findViewById(R.id.matriz_introducida).getHeight(), altura);
		assertTrue(altura > 0);

		// A new two-matrix screen must size both editors to the stored height and leave the
		// solution view taller than three lines.
		Multiples nueva = Robolectric.buildActivity(Multiples.class).setup().get();
		assertEquals(altura, nueva.findViewById(R.id.matriz_a).getHeight());
		assertEquals(altura, nueva.findViewById(R.id.matriz_b).getHeight());
		TextView solucion = (TextView) nueva.findViewById(R.id.matriz_solucion);
		assertTrue(solucion.getHeight() > 3 * solucion.getLineHeight());
	}
}
