/*
 * Small generic helpers for turning arrays into lists, making shallow list copies and left-padding
 * strings.
 */
package es.galtanex.tipos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Funciones {
	
	public static <T> List<T> toList(T[] elementos){
		// Arrays.asList returns a fixed-size view backed by the array.
		List<T> res=Arrays.asList(elementos);
		return res;
	}
	
	public static <T> List<T> clonarLista(List<T> lista){
		List<T> res=new ArrayList<T>();
		for(T elemento:lista){
			res.add(elemento);
		}
		return res;
	}
		
	public static <T> String rellenarEspacios(T n,Integer num_espacios){
		String res;
		res=n.toString();
		// Pads with spaces on the left, and longer text is returned unchanged.
		while(res.length()<num_espacios)
			res=" "+res;
		return res;
	}

}
