/*
 * Unit tests for Matriz parsing, the dimension rules of its arithmetic, and the four solution
 * types Ecuacion reports for an augmented matrix whose last column holds the constants.
 */
package es.galtanex.tipos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class MatrizTest {

	@Test
	public void rechazaFilasDeDistintaLongitudYTextoSinNumeros() {
		assertThrows(IllegalArgumentException.class, () -> new Matriz("1 2\n3"));
		assertThrows(IllegalArgumentException.class, () -> new Matriz("a b"));
	}

	@Test
	public void sumaYRestaPidenLasMismasDimensionesYElProductoQueEncajen() {
		Matriz a = new Matriz("1 2\n3 4");
		Matriz b = new Matriz("1 2 3\n4 5 6");
		assertThrows(IllegalArgumentException.class, () -> a.sumarMatrices(b));
		assertThrows(IllegalArgumentException.class, () -> a.restarMatrices(b));
		// 1·1+2·4=9, 1·2+2·5=12 and 1·3+2·6=15 give the first row. The reverse product doesn't fit
		// and returns null instead of throwing.
		assertEquals(new Matriz("9 12 15\n19 26 33"), a.multMatrices(b));
		assertNull(b.multMatrices(a));
	}

	@Test
	public void losCuatroTiposDeSolucion() {
		// Types: 0 incompatible, 1 determined, 2 homogeneous with parameters, 3 indeterminate with
		// a constant part.
		assertEquals(Integer.valueOf(0), new Ecuacion(new Matriz("1 1 2\n1 1 3")).getTipo_solucion());

		Ecuacion determinado = new Ecuacion(new Matriz("0 1 1\n1 0 2"));
		assertEquals(Integer.valueOf(1), determinado.getTipo_solucion());
		// Rows give x₂ = 1 and x₁ = 2, listed in variable order.
		assertEquals(Arrays.asList(new Fraccion(2), new Fraccion(1)), determinado.getSolucion().get(0));

		Ecuacion homogeneo = new Ecuacion(new Matriz("1 1 1 0"));
		assertEquals(Integer.valueOf(2), homogeneo.getTipo_solucion());
		// x₁ + x₂ + x₃ = 0 leaves two parameters and no constant term.
		assertEquals("x₁ = (-1)·λ₁ + (-1)·λ₂\nx₂ = 1·λ₁ + 0·λ₂\nx₃ = 0·λ₁ + 1·λ₂\n\n∀ λ ∈ R", homogeneo.toString());

		Ecuacion indeterminado = new Ecuacion(new Matriz("1 2 3 4\n2 4 6 8"));
		assertEquals(Integer.valueOf(3), indeterminado.getTipo_solucion());
		// The second row is twice the first, leaving x₁ + 2x₂ + 3x₃ = 4.
		assertEquals("x₁ = 4 + (-2)·λ₁ + (-3)·λ₂\nx₂ = 0 + 1·λ₁ + 0·λ₂\nx₃ = 0 + 0·λ₁ + 1·λ₂\n\n∀ λ ∈ R", indeterminado.toString());
	}
}
