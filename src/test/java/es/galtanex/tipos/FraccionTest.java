/*
 * Unit tests for Fraccion. Text may be an integer, a decimal or a quotient of the two, and is
 * reduced to lowest terms. Bad input throws, and decimal mode prints four places.
 */
package es.galtanex.tipos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FraccionTest {

	@Test
	public void leeEnterosDecimalesYFracciones() {
		assertEquals(new Fraccion(-3), new Fraccion("-3"));
		// 3.12 = 312/100 = 78/25, and 1.5/2 = 3/4.
		assertEquals(new Fraccion(78, 25), new Fraccion("3.12"));
		assertEquals(new Fraccion(2, 3), new Fraccion("2/3"));
		assertEquals(new Fraccion(3, 4), new Fraccion("1.5/2"));
		// The sign moves to the numerator and the fraction is reduced: 2/-4 = -1/2.
		assertEquals(new Fraccion(-1, 2), new Fraccion("2/-4"));
		// 10^19 is beyond the long range, so the expected value is built from two strings.
		assertEquals(new Fraccion("1", "10000000000000000000"), new Fraccion("0.0000000000000000001"));
	}

	@Test
	public void rechazaVariasBarrasYDenominadorCero() {
		assertThrows(IllegalArgumentException.class, () -> new Fraccion("1/2/3"));
		// A zero denominator throws IllegalArgumentException, while non-numeric text throws
		// NumberFormatException.
		assertThrows(IllegalArgumentException.class, () -> new Fraccion("1/0"));
		assertThrows(NumberFormatException.class, () -> new Fraccion("x"));
	}

	@Test
	public void representacionDecimalConCuatroCifras() {
		Fraccion f = new Fraccion("2/3");
		assertEquals("2/3", f.toString());
		f.setRepresentacionDecimal(true);
		assertEquals("0.6667", f.toString());
		Fraccion entero = new Fraccion(3);
		entero.setRepresentacionDecimal(true);
		assertEquals("3.0", entero.toString());
	}
}
