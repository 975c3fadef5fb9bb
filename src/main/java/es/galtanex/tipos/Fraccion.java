/*
 * Exact rational number backed by a BigInteger numerator and denominator, which normalizar keeps
 * in lowest terms with a positive denominator. Every constructor and every arithmetic result
 * passes through normalizar. normalizar also caches a 4-place decimal and the printed widths of
 * both forms. Arithmetic returns new instances, and the display flag set by
 * setRepresentacionDecimal decides whether toString prints n/d or the rounded decimal.
 */
package es.galtanex.tipos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;


public class Fraccion implements Comparable<Fraccion>, Cloneable, Serializable{
	public static final Fraccion UNO=new Fraccion(1);
	public static final Fraccion CERO=new Fraccion(0);
	
	private BigInteger numerador;
	private BigInteger denominador;
	/**
	 * The value rounded half-up to four places, set by normalizar.
	 */
	private Double decimal;
	private Boolean representacion_decimal=false;
	/**
	 * The printed lengths of the fraction form and the decimal form, read through package-private
	 * getters.
	 */
	private Integer caracteres_fraccionarios;
	private Integer caracteres_decimales;

	private BigDecimal decimal_arbitrario;
	/**
	 * The scale of the cached decimal_arbitrario; -1 means none has been computed yet.
	 */
	private Integer precision=-1;

	public Fraccion(Integer n){
		numerador=new BigInteger(n.toString());
		denominador=BigInteger.ONE;
		normalizar();
	}

	public Fraccion(Integer a,Integer b){
		numerador=new BigInteger(a.toString());
		denominador=new BigInteger(b.toString());
		normalizar();
	}

	public Fraccion(String s){
		// Parsing takes up to three tries: as an integer, then as a decimal such as "0.25", then
		// as "a/b" with each side a decimal, so "1.5/2" gives 3/2 ÷ 2 = 3/4. More than one slash
		// throws, and "3/0" throws when the zero is inverted.
		Boolean res=false;
		try{
			numerador=new BigInteger(s);
			denominador=BigInteger.ONE;
			res=true;
		}
		catch(Exception e){

		}
		if(res.equals(false)){
			try{
				Fraccion f=new Fraccion(new BigDecimal(s));
				numerador=f.getNumerador();
				denominador=f.getDenominador();
			}
			catch(Exception e){
				String[] components=s.split("/");
				if(components.length>2){
					throw new IllegalArgumentException("Este número tiene varias barras");
				}
				Fraccion f1=new Fraccion(new BigDecimal(components[0]));
				Fraccion f2=new Fraccion(new BigDecimal(components[1]));
				Fraccion res2=f1.divideFrac(f2);
				numerador=res2.getNumerador();
				denominador=res2.getDenominador();
			}
		}
		normalizar();
	}
	

	public Fraccion(String a,String b){
		numerador=new BigInteger(a);
		denominador=new BigInteger(b);
		normalizar();
	}
	
	/**
	 * 2.50 becomes 250/100 and then 5/2.
	 */
	public Fraccion(BigDecimal num){
		// Splits the plain-string form at the point. With no fractional part the value is taken
		// whole; otherwise the digits are joined over a power of ten.
		List<String> n=Funciones.toList(num.toPlainString().split("\\."));
		if(n.size()==1)
		{
			numerador=num.toBigIntegerExact();
			denominador=BigInteger.ONE;
		}
		else
		{
			numerador=new BigInteger(n.get(0)+n.get(1));
			denominador=BigInteger.TEN.pow(n.get(1).length());
		}
		normalizar();
	}

	public Fraccion(BigInteger a){
		this.numerador=a;
		this.denominador=BigInteger.ONE;
		normalizar();
	}
	
	public Fraccion(BigInteger a,BigInteger b){
		this.numerador=a;
		this.denominador=b;
		normalizar();
	}
	
	private void normalizar(){
		// Moves any sign to the numerator so the denominator ends up positive, so -3/-6 becomes
		// 3/6; a zero denominator throws.
		int res=denominador.compareTo(BigInteger.ZERO);
		if(res<0){
			numerador=numerador.multiply(new BigInteger("-1"));
			denominador=denominador.multiply(new BigInteger("-1"));
		}
		if(res==0){
			throw new IllegalArgumentException ("El denominador no puede ser cero");
		}
		// Dividing by the gcd gives lowest terms. With a zero numerator the gcd equals the
		// denominator, so 0/5 becomes 0/1.
		BigInteger r=mcd(numerador,denominador);
		if(r.compareTo(BigInteger.ONE)!=0){
			numerador=numerador.divide(r);
			denominador=denominador.divide(r);
		}
		BigDecimal a = new BigDecimal (numerador);
		BigDecimal b = new BigDecimal (denominador);
		// Rounds half-up to 4 places, so 2/3 gives 0.6667.
		BigDecimal valor_decimal = a.divide(b, 4, RoundingMode.HALF_UP);
		decimal = (Math.rint(valor_decimal.doubleValue()*10000))/10000;

		caracteres_decimales=decimal.toString().length();
		// The fraction width counts both parts plus the slash, so 12/7 gives 4; an integer counts
		// only the numerator digits.
		caracteres_fraccionarios=a.toString().length()+b.toString().length()+1;
		if(denominador.equals(BigInteger.ONE))
			caracteres_fraccionarios=a.toString().length();
	}

	public BigDecimal getDecimalArbitrario(Integer numDecimales){
		BigDecimal res;
		// A scale asked for again returns the cached value. A new positive scale is divided
		// half-up and cached, and a scale of zero throws.
		if(numDecimales.equals(precision)){
			res=decimal_arbitrario;
		}
		else{
			if(numDecimales.compareTo(0)<=0){
				throw new IllegalArgumentException ("El número de decimales debe ser positivo");
			}
			else{
				precision=numDecimales;
				BigDecimal a = new BigDecimal (numerador);
				BigDecimal b = new BigDecimal (denominador);
				decimal_arbitrario=a.divide(b, numDecimales, RoundingMode.HALF_UP);

				res=decimal_arbitrario;
			}
		}
		return res;
	}

	public BigInteger getNumerador(){
		return numerador;
	}

	public BigInteger getDenominador() {
		return denominador;
	}
	
	public Boolean getRepresentacionDecimal(){
		return representacion_decimal;
	}
	
	public Double getDecimal(){
		return decimal;
	}
	
	 Integer getCaracteres_fraccionarios(){
		 return caracteres_fraccionarios;
	 }
	 
	 Integer getCaracteres_decimales(){
		 return caracteres_decimales;
	 }
	 
	public void setRepresentacionDecimal(Boolean rep){
		representacion_decimal=rep;
	}
	
	public Fraccion inversa(){
		// The inverse of zero throws, because normalizar rejects the zero denominator that
		// results.
		Fraccion res=new Fraccion(denominador,numerador);
		return res;
	}
	
	public Fraccion opuesta(){
		Fraccion res=new Fraccion(numerador.negate(),denominador);
		return res;
	}

	public Fraccion sumaFrac(Fraccion f){
		Fraccion res;

		// Uses the lcm as a common denominator: 1/4 + 1/6 uses 12, giving 3/12 + 2/12 = 5/12.
		if(denominador.equals(f.getDenominador())){
			res=new Fraccion(numerador.add(f.getNumerador()),denominador);
		}
		else{
			BigInteger d=mcm(denominador, f.getDenominador());
			BigInteger n1=(d.divide(denominador)).multiply(numerador);
			BigInteger n2=(d.divide(f.getDenominador())).multiply(f.getNumerador());

			res=new Fraccion(n1.add(n2),d);
		}
		return res;
	}

	public Fraccion restaFrac(Fraccion f){
		Fraccion res;
		res=sumaFrac(f.opuesta());
		
		return res;
	}

	public Fraccion multFrac(Fraccion f){
		Fraccion res=new Fraccion(numerador.multiply(f.getNumerador()),denominador.multiply(f.getDenominador()));
		return res;
	}

	public Fraccion divideFrac(Fraccion f){
		Fraccion res=multFrac(f.inversa());
		return res;
	}

	public static BigInteger mcd(BigInteger a,BigInteger b){
		// Euclid's algorithm on absolute values, which needs b to be nonzero; a remainder of 1
		// ends the loop early, because the gcd must then be 1.
		a=a.abs();
		b=b.abs();
		while(true){
			BigInteger r=a.mod(b);
			if(r.equals(BigInteger.ONE)){
				return BigInteger.ONE;
			}
			else
			if(r.equals(BigInteger.ZERO)){
				return b;
			}
			a=b;
			b=r;
		}
	}

	public static BigInteger mcm(BigInteger a,BigInteger b){
		// The lcm is |a·b| / gcd, so 4 and 6 give 24 / 2 = 12.
		BigInteger mult=(a.multiply(b)).abs();
		BigInteger divisor=mcd(a,b);
		BigInteger res=mult.divide(divisor);
		return res;
	}

	public int compareTo(Fraccion f){
		// The sign of the difference decides, since its normalized denominator is positive: 1/3
		// against 1/2 gives -1/6, so the result is negative.
		Fraccion res=restaFrac(f);
		return res.getNumerador().compareTo(BigInteger.ZERO);
	}
	
	public boolean equals(Object o){
		boolean res=false;
		if(o instanceof Fraccion){
			Fraccion f=(Fraccion)o;
			// Comparing the fields works as value equality because normalizar keeps one form per
			// value, and hashCode uses the same two fields.
			boolean a=numerador.equals(f.getNumerador());
			boolean b=denominador.equals(f.getDenominador());
			
			if(a && b)
				res=true;
			else
				res=false;
		}
		return res;
	}
	
	public int hashCode(){
		return numerador.hashCode() * 13 + denominador.hashCode() * 31;
	}
	
	public Object clone(){
		// Rebuilt through the constructor, so the cached decimal and widths are recomputed; only
		// the display flag is copied across.
		Fraccion res=new Fraccion(numerador,denominador);
		
		if(representacion_decimal){
			res.setRepresentacionDecimal(true);
		}
		
		return res;
	}
	
	public String toString(){
		String res;
		// Decimal mode prints the 4-place value, so 1/3 prints as 0.3333. Otherwise an integer
		// prints without "/1".
		if (representacion_decimal.equals(false)) {
			String den = denominador.toString();
			if (den.equals("1")) {
				res = numerador.toString();
			} else {
				res = numerador + "/" + den;
			}
		} else {
			res = decimal.toString();
		}

		return res;
	}


}
