/*
 * One-matrix calculator screen that parses the text box into a Matriz and, depending on the
 * spinner, shows determinant and rank, independent rows or columns, the inverse, or the type and
 * solution of a linear system entered as an augmented matrix. On creation it reads a one-shot
 * sample index left in "Ejecuciones" by Ayuda to preload example input, then resets it. A one-time
 * layout pass, run by the first touch on the input or posted from onCreateOptionsMenu, pins the
 * box sizes and saves the input height under "altura" for Multiples. The parsed matrix and the
 * equation are static, shared by every instance.
 */
package es.galtanex.matroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import es.galtanex.tipos.Ecuacion;
import es.galtanex.tipos.Matriz;

public class Principal extends Activity {

	/**
	 * Guards the one-time resize; set to true after the first run so later touches do nothing.
	 */
	Boolean centrado = false;
	
	ArrayAdapter<CharSequence> adaptador;
	Spinner opciones;
	CheckBox decimal;
	/**
	 * Static, so the last parsed matrix and equation outlive the activity instance within the same
	 * process.
	 */
	static Matriz matriz;
	static Ecuacion ecuacion;
	EditText matriz_inicial;
	TextView matriz_solucion;
	Button calcular;
	Long opcion_seleccionada;
	View.OnTouchListener resize;
	Integer ejecucion;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_principal);
		
		SharedPreferences ejec = getSharedPreferences("Ejecuciones", MODE_PRIVATE);
		// Defaults to 0, so a launch with no stored value shows sample 0.
		ejecucion = ejec.getInt("numero", 0);
		
		SharedPreferences.Editor editor = ejec.edit();
		// Resetting to -1 makes the sample one-shot: -1 matches no case below, so later launches
		// keep the layout's own text.
		editor.putInt("numero", -1);
		editor.commit();
		
        adaptador = ArrayAdapter.createFromResource(this, R.array.acciones, android.R.layout.simple_spinner_item);
        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        opciones = (Spinner) findViewById(R.id.opciones);
        opciones.setAdapter(adaptador);
        
        decimal = (CheckBox) findViewById(R.id.decimal);
        
        matriz_inicial = (EditText) findViewById(R.id.matriz_introducida);
        Typeface type = Typeface.createFromAsset(getAssets(), "DejaVuSansMono.ttf");
        matriz_inicial.setTypeface(type);
        matriz_inicial.setHorizontallyScrolling(true);
        matriz_inicial.setHorizontalScrollBarEnabled(true);
        matriz_inicial.setMovementMethod(new ScrollingMovementMethod());
        
        // Samples put rows on separate lines and entries apart by spaces, so case 1 is a 3x4
        // augmented matrix; spinner position 4 is the solve-system action.
        switch (ejecucion) {
        	case 0: matriz_inicial.setText("1     2   3.12\n4    2/3  7\n2.5   8   9/47");
        			break;
        	case 1: matriz_inicial.setText("16 4 1 0\n 1 1 1 3\n 4 1 0 0");
        			opciones.setSelection(4);
        			break;
        	case 2: matriz_inicial.setText("1 1   8 0\n3 4 -10 7");
        			opciones.setSelection(4);
        			break;
        }
        
        resize = new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (!centrado) {
			        // Always 0, so both boxes keep their current size; the listener only pins that
			        // size with weight 0 and centres them.
			        Integer pixeles_movidos = 0;
			        
			        LinearLayout.LayoutParams inicial = new LinearLayout.LayoutParams(
			                matriz_inicial.getWidth(), matriz_inicial.getHeight() - pixeles_movidos, 0.0f);
			        LinearLayout.LayoutParams solucion = new LinearLayout.LayoutParams(
			                matriz_solucion.getWidth(), matriz_solucion.getHeight() + pixeles_movidos, 0.0f);
			        
			        inicial.gravity = Gravity.CENTER_HORIZONTAL;
			        solucion.gravity = Gravity.CENTER_HORIZONTAL;
			        
			        // Uses the editor created in onCreate; the stored height is what Multiples
			        // applies to its two input boxes.
			        editor.putInt("altura", matriz_inicial.getHeight() - pixeles_movidos);
			        editor.commit();
			        
			        matriz_inicial.setLayoutParams(inicial);
			        matriz_solucion.setLayoutParams(solucion);
			        
			        centrado = true;
				}
				// Returning false leaves the touch unconsumed, so the EditText still handles it
				// normally.
				return false;
			}
		};
        
        matriz_inicial.setOnTouchListener(resize);
        
        matriz_solucion = (TextView) findViewById(R.id.matriz_solucion);
        matriz_solucion.setTypeface(type);
        matriz_solucion.setHorizontallyScrolling(true);
        matriz_solucion.setHorizontalScrollBarEnabled(true);
        matriz_solucion.setMovementMethod(new ScrollingMovementMethod());
        
        calcular = (Button) findViewById(R.id.calcular);
        calcular.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        // Obtenemos los datos generales
				String introducida = matriz_inicial.getText().toString();
				
				if (matriz_valida(introducida)) {
					matriz_solucion.setHorizontallyScrolling(true);
					
					Boolean esDecimal = decimal.isChecked();
					String res = null;
					// Spinner ids equal positions in the acciones array: 0 determinant and rank, 1
					// rows, 2 columns, 3 inverse, 4 system.
					opcion_seleccionada = opciones.getSelectedItemId();
					if (opcion_seleccionada.equals(0L)) {
						matriz.setRepresentacionDecimal(esDecimal);
						res = determinante_rango();
					}
					else if (opcion_seleccionada.equals(1L)) {
						matriz.setRepresentacionDecimal(esDecimal);
						res = filas_independientes();
					}
					else if (opcion_seleccionada.equals(2L)) {
						matriz.setRepresentacionDecimal(esDecimal);
						res = columnas_independientes();
					}
					else if (opcion_seleccionada.equals(3L)) {
						matriz.setRepresentacionDecimal(esDecimal);
						res = inversa();
					}
					else if (opcion_seleccionada.equals(4L)) {
						matriz.setRepresentacionDecimal(esDecimal);
						res = resolver_sistema();
					}
	                
					// If no branch matched, res is still null and the view shows no text.
					matriz_solucion.setText(res);
				}
			}
		});
        
        Button limpiar = (Button) findViewById(R.id.limpiar);
        limpiar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				matriz_inicial.setText("");
			}
		});
	}
	
	private  Boolean matriz_valida(String introducida) {
		Boolean b;
		try {
			Matriz nueva = new Matriz(introducida);
			// An equal existing matrix is kept instead of replaced, so the same object is reused
			// across presses.
			if (matriz != null) {
				if (!matriz.equals(nueva)) {
					matriz = nueva;
				}
			}
			else {
				matriz = nueva;
			}
			b = true;
		}
		catch (Exception e){
			matriz_solucion.setHorizontallyScrolling(false);
			matriz_solucion.setText(getString(R.string.error));
			
			b = false;
		}

		return b;
	}
	
	private String determinante_rango() {
        String res = getText(R.string.matriz_introducida) + "\n" + matriz + "\n\n";
        
        // A null determinant selects the no-determinant message; the rank is appended in both
        // cases.
        if (matriz.getDeterminante() != null) {
            res += getText(R.string.determinante);
            res += " " + matriz.getDeterminante() + "\n";
        }
        else
            res += getText(R.string.no_determinante) + "\n";
        
        res += getText(R.string.rango);
        res += " " + matriz.getRango();
        
        return res;
    }
	
	private String filas_independientes() {
	    String res = getText(R.string.matriz_introducida) + "\n" + matriz + "\n\n";
	    res += getText(R.string.filas_independientes) + "\n";
	    res += matriz.getFilas_Indeptes();
	    
	    return res;
	}
	
	private String columnas_independientes() {
	    String res = getText(R.string.matriz_introducida) + "\n" + matriz + "\n\n";
	    res += getText(R.string.columnas_independientes) + "\n";
	    res += matriz.getColumnas_Indeptes();
	    
	    return res;
	}
	
	private String inversa() {
	    String res = getText(R.string.matriz_introducida) + "\n" + matriz + "\n\n";
	    // A printed inverse of "(0)" or "(0.0)", whose form depends on the representation flag, is
	    // taken to mean there is no inverse.
	    if (!matriz.getInversa().toString().equals("(0)") && !matriz.getInversa().toString().equals("(0.0)")) {
	        res += getText(R.string.inversa) + "\n" + matriz.getInversa();
	    }
	    else
	        res += getText(R.string.no_inversa) + "\n";
	    
	    
	    return res;
	}
	
	private String resolver_sistema() {
		Boolean esDecimal = decimal.isChecked();
		String res = getText(R.string.matriz_ampliada_introducida) + "\n" + matriz + "\n\n";
		
		// The Ecuacion is rebuilt when missing or when its stored augmented matrix differs from
		// the matrix's independent rows; otherwise the previous one is reused.
		if (ecuacion == null)
			ecuacion = new Ecuacion(matriz);
		else if (!ecuacion.getAmpliada().equals(matriz.getFilas_Indeptes()))
			ecuacion = new Ecuacion(matriz);
		
		ecuacion.setRepresentacionDecimal(esDecimal);
		
		// Type 0 is reported as incompatible and 1 as a unique solution; any other value counts as
		// infinitely many solutions. The solution text is appended in both compatible cases.
		switch (ecuacion.getTipo_solucion()) {
			case 0	: res += getString(R.string.sistema_incompatible) + "\n";
					  break;
			case 1	: res += getString(R.string.sistema_compatible_determinado) + "\n";
					  res += ecuacion.toString();
					  break;
			default	: res += getString(R.string.sistema_compatible_indeterminado) + "\n";
					  res += ecuacion.toString();
		}
		
		return res;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_principal, menu);

		// Runs the resize listener without waiting for a touch, once the views have been laid out.
		// It never reads its arguments, so passing nulls is fine.
		matriz_inicial.post(new Runnable() {
			
			@Override
			public void run() {
				resize.onTouch(null, null);
			}
		});
		
		return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Obtenemos la actividad que hay que ejecutar segun la selección
        boolean consumido=true;
        
        Intent actividad;

        int id = item.getItemId();
        switch(id)
        {
		    // Each handled item starts its target screen and finishes this one; unknown ids are
		    // delegated to the framework.
		    case R.id.dos_matrices:
		    	
		    	actividad = new Intent(this, Multiples.class);
		    	startActivity(actividad);
		    	finish();
			    break;
			    
		    case R.id.ayuda:
		    	
		    	actividad = new Intent(this, Ayuda.class);
		    	startActivity(actividad);
		    	finish();
			    break;
			    
		    default:
		    	consumido=super.onOptionsItemSelected(item);
		    	
        }
        return consumido; 
    }
	
}
