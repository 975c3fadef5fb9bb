/*
 * Classifies and solves a linear system given as an augmented matrix of fractions. The constructor
 * starts from the matrix m.getFilas_Indeptes() returns. It splits off the coefficient part and the
 * last column, then compares ranks to choose a solution type: 0 incompatible, 1 a single solution,
 * 2 free parameters with all constants zero, 3 free parameters with some nonzero constant. It then
 * computes the solution through getSolucion, which stores a particular vector, parameter vectors
 * or both. toString renders these as subscripted xᵢ equations, using the static subscript map that
 * the constructor fills.
 */
package es.galtanex.tipos;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class Ecuacion {
	
	private Matriz ampliada;
	private Matriz coeficientes;
	private Matriz terminos_independientes;
	private Integer tipo_solucion;
	private List<List<Fraccion>> solucion;
	private List<List<Fraccion>> soluciones_genericas;
	private List<Fraccion> solucion_particular;
	private Integer num_incognitas;
	private Boolean representacion_decimal=false;
	
	private static Map<Integer,String> numeros=new HashMap<Integer,String>();
	
	public Ecuacion(Matriz m) {
		ampliada=m.getFilas_Indeptes();
		coeficientes=(Matriz)ampliada.clone();
		coeficientes.eliminarColumna(coeficientes.getColumnas()-1);
		ampliada.getRango();
		coeficientes.getRango();
		num_incognitas=coeficientes.getColumnas();
		// Keeps only the last column. Transposing turns that column into the last row, the loop
		// drops every row before it, and transposing back gives a one-column matrix; for a 2×4
		// augmented matrix, the 4×2 transpose loses 3 rows.
		terminos_independientes=ampliada.traspuesta();
		Integer fin=terminos_independientes.getFilas()-1;
		for(int i=0;i<fin;i++){
			terminos_independientes.eliminarFila(0);
		}
		terminos_independientes.transponer();
		
		
		// Equal ranks mean the system is compatible, and the type then depends on whether that
		// rank covers every unknown; rank 2 with 3 unknowns leaves one free parameter.
		if(coeficientes.getRango().equals(ampliada.getRango())){
			if(!coeficientes.getRango().equals(num_incognitas)){
				tipo_solucion=2;
				// This check reads the last column of m itself, so a single nonzero constant
				// switches the type from 2 to 3.
				Integer col=m.getColumnas()-1;
				for(int i=0;i<m.getFilas();i++){
					if(!m.getValor(i, col).equals(Fraccion.CERO)){
						tipo_solucion=3;
						break;
					}
				}
			}
			else{
				tipo_solucion=1;
				
			}
		}
		else{
			tipo_solucion=0;
		}
		getSolucion();
		
		// miniatura reads this static map, which is filled here after getSolucion has run and is
		// refilled on every construction.
		numeros.put(0, "\u2080");
		numeros.put(1, "\u2081");
		numeros.put(2, "\u2082");
		numeros.put(3, "\u2083");
		numeros.put(4, "\u2084");
		numeros.put(5, "\u2085");
		numeros.put(6, "\u2086");
		numeros.put(7, "\u2087");
		numeros.put(8, "\u2088");
		numeros.put(9, "\u2089");
	}
	
	public Matriz getCoeficientes(){
		return coeficientes;
	}
	
	public Integer getTipo_solucion(){
		return tipo_solucion;
	}
	
	public Matriz getAmpliada(){
		return ampliada;
	}
	
	
	public List<List<Fraccion>> getSolucion(){
		// The result is computed once and cached, so later calls return the same list; for type 0
		// it stays null.
		if(solucion==null){
			if(tipo_solucion.equals(1)){
				solucion=new ArrayList<List<Fraccion>>();
				solucion_particular=new ArrayList<Fraccion>();
				// Multiplying the inverse by the augmented matrix carries the constants along as
				// the last column, whose entries are x₁, x₂, ... in order.
				Matriz producto=coeficientes.getInversa().multMatrices(ampliada);
				
				Integer f=producto.getFilas();
				Integer c=producto.getColumnas()-1;
				for(int i=0;i<f;i++){
					solucion_particular.add(producto.getValor(i,c));
				}
				solucion.add(solucion_particular);
			}
			else if(tipo_solucion.equals(2)){
				solucion=new ArrayList<List<Fraccion>>();
				Integer fin=coeficientes.getRango();
				Matriz col=obtener_ecuacion_columna();
				// Dropping the first rank rows of an identity and transposing gives a matrix that
				// selects the trailing columns of col; with 3 columns and rank 1 it keeps columns
				// 2 and 3, one per free parameter.
				Matriz relleno=new Matriz(Matriz.generaIdentidad(col.getColumnas()));
				for(int i=0;i<fin;i++){
					relleno.eliminarFila(0);
				}
				relleno.transponer();
				// After transposing, each inner list holds one free parameter's coefficient for
				// every unknown.
				soluciones_genericas=(col.multMatrices(relleno)).traspuesta().getMatriz();
				solucion.addAll(soluciones_genericas);
			}
			else if(tipo_solucion.equals(3)){
				solucion=new ArrayList<List<Fraccion>>();
				
				// A copy is reduced so that ampliada stays as it was; only the reduced last
				// column, the constants, is kept from it.
				Matriz copia=(Matriz)ampliada.clone();
				copia.reducirMatriz();
				Integer rango=copia.getRango();
				copia.transponer();
				List<List<Fraccion>> terminos=new ArrayList<List<Fraccion>>();
				terminos.add(copia.getMatriz().get(copia.getMatriz().size()-1));
				copia=new Matriz(terminos);
				copia.transponer();
				
				Matriz col=obtener_ecuacion_columna();
				Matriz relleno=new Matriz(Matriz.generaIdentidad(col.getColumnas()));
				for(int i=0;i<rango;i++){
					relleno.eliminarFila(0);
				}
				relleno.transponer();
				soluciones_genericas=(col.multMatrices(relleno)).traspuesta().getMatriz();
				// Pads the constant column with zeros up to col's row count, so that col times
				// copia is defined.
				for(int i=copia.getFilas();i<col.getFilas();i++){
					List<Fraccion> fila=new ArrayList<Fraccion>();
					fila.add(new Fraccion(0));
					copia.getMatriz().add(fila);
				}
				copia=new Matriz(copia.getMatriz());
				// solucion holds the particular vector first and the parameter vectors after it,
				// an order that toString relies on.
				solucion_particular=col.multMatrices(copia).traspuesta().getMatriz().get(0);
				solucion.add(solucion_particular);
				solucion.addAll(soluciones_genericas);

			}
		}
		System.gc();
		return solucion;
	}
	
	@SuppressWarnings("unchecked")
	private Matriz obtener_ecuacion_columna(){
		Matriz clonada=(Matriz)coeficientes.clone();
		// Identity rows are appended below the reduced matrix, and transposing and reducing again
		// records the column operations in that block; removing the original rows leaves only that
		// record.
		coeficientes.reducirMatriz();
		Integer columnas=coeficientes.getColumnas();
		List<List<Fraccion>> I=Matriz.generaIdentidad(columnas);
		for(int i=0;i<columnas;i++){
			coeficientes.getMatriz().add(I.get(i));
		}
		coeficientes.transponer();
		coeficientes.setFilas(clonada.getFilas());
		coeficientes.reducirMatriz();
		coeficientes.transponer();
		for(int i=0;i<clonada.getFilas();i++){
			coeficientes.eliminarFila(0);
		}
		Matriz f=(Matriz)coeficientes.clone();
		coeficientes=clonada;
		return f;
	}
	
	public String toString(){
		String solucion_legible="";
		
		if(tipo_solucion.equals(0)){
			solucion_legible="";
		}
		else if(tipo_solucion.equals(1)){
			// Prints one line per unknown, such as "x₁ = 3/2".
			for(int j=1;j<=solucion.get(0).size();j++){
				solucion_legible+="x"+Ecuacion.miniatura(j)+" = "+solucion.get(0).get(j-1);
				if(j!=solucion.get(0).size())
					solucion_legible+="\n";
			}
		}
		else if(tipo_solucion.equals(2)){
			for(int j=1;j<=solucion.get(0).size();j++){
				solucion_legible+="x"+Ecuacion.miniatura(j)+" = ";

				for(int i=1;i<=solucion.size();i++){
					Fraccion coeficiente=solucion.get(i-1).get(j-1);
					
					// A negative coefficient is put in parentheses, so -2 prints as "(-2)·λ". The
					// λ gets a subscript only when there is more than one parameter.
					if(coeficiente.compareTo(Fraccion.CERO)<0){
						solucion_legible+="("+coeficiente+")";
					}
					else {
						solucion_legible+=coeficiente;
					}
					
					solucion_legible+="·λ";
					if(solucion.size()!=1)
						solucion_legible+=Ecuacion.miniatura(i);
					if(i!=solucion.size())
						solucion_legible+=" + ";
				}
				if(j!=soluciones_genericas.get(0).size())
					solucion_legible+="\n";
			}
			solucion_legible+="\n\n∀ λ ∈ R";
		}
		else if(tipo_solucion.equals(3)){
			for(int j=1;j<=solucion.get(0).size();j++){
				solucion_legible+="x"+Ecuacion.miniatura(j)+" = "+solucion_particular.get(j-1)+" + ";

				for(int i=1;i<=soluciones_genericas.size();i++){
					Fraccion coeficiente=soluciones_genericas.get(i-1).get(j-1);

					// Here a term also gets parentheses when it is a non-integer shown as a
					// fraction, so 1/2 prints "(1/2)·λ" while 2 prints "2·λ".
					if(coeficiente.compareTo(Fraccion.CERO)>=0 && (coeficiente.getDenominador().equals(BigInteger.ONE)||!coeficiente.getRepresentacionDecimal().equals(false))){
						solucion_legible+=coeficiente;
					}
					else {
						solucion_legible+="("+coeficiente+")";
					}
					
					solucion_legible+="·λ";
					if(soluciones_genericas.size()!=1)
						solucion_legible+=Ecuacion.miniatura(i);
					if(i!=soluciones_genericas.size())
						solucion_legible+=" + ";
				}
				if(j!=soluciones_genericas.get(0).size())
					solucion_legible+="\n";
			}
			solucion_legible+="\n\n∀ λ ∈ R";
		}
		return solucion_legible;
	}
	
	private static String miniatura(Integer i){
		// Single digits come straight from the map, and larger numbers are split into decimal
		// digits, so 12 becomes "₁" followed by "₂".
		String res = numeros.get(i);
		if (res == null) {
			res = "";
			List<Integer> cifras = new ArrayList<Integer>();
			String cad = "" + i;
			for (int k = 0; k < cad.length(); k++) {
				Integer cifra = Integer.valueOf("" + cad.charAt(k));
				cifras.add(cifra);
			}
			for (Integer j : cifras) {
				res += numeros.get(j);
			}
			return res;
		} else {
			return res;
		}
	}
	
	public void setRepresentacionDecimal(Boolean rep){
		// Before a solution exists this does nothing, and the flag is not stored either. Otherwise
		// every Fraccion in the solution switches format, including the particular and generic
		// vectors, whose lists it shares.
		if(solucion != null){
			representacion_decimal=rep;
			for(List<Fraccion> fila:solucion){
				for(Fraccion numero:fila){
					numero.setRepresentacionDecimal(rep);
				}
			}
		}
	}
	
	public Boolean getRepresentacionDecimal(){
		return representacion_decimal;
	}
	
	/**
	 * Two systems are equal when their stored augmented matrices are equal; the type and the
	 * solution are not compared.
	 */
	public boolean equals(Object e){
		boolean iguales=false;
		if(e instanceof Ecuacion){
			Ecuacion eq=(Ecuacion)e;
			iguales=getAmpliada().equals(eq.getAmpliada());
		}
		return iguales;
	}

	
}
