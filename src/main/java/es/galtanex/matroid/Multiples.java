/*
 * Two-matrix calculator screen. When Calcular is pressed, it parses both text boxes into Matriz
 * objects, applies the spinner's operation (sum, difference or product) and shows both operands
 * plus the result, or an error, in the output view. Parsing happens in matrices_validas, which
 * fills the matriz_a and matriz_b fields that the click handler then reads, so it must run first.
 * The input boxes take their height from the "altura" value that Principal's resize listener
 * stores in the shared preferences.
 */
package es.galtanex.matroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import es.galtanex.tipos.Matriz;

public class Multiples extends Activity {

	ArrayAdapter<CharSequence> adaptador;
	Spinner opciones;
	CheckBox decimal;
	/**
	 * Operands rebuilt on each Calcular press; their contents only match the current input after
	 * matrices_validas returns true.
	 */
	Matriz matriz_a, matriz_b;
	EditText matriz_inicial_a, matriz_inicial_b;
	TextView matriz_solucion;
	Button calcular;
	/**
	 * Spinner item id; ArrayAdapter uses the position as id, so 0, 1 and 2 follow the order of the
	 * acciones_dos array.
	 */
	Long opcion_seleccionada;
	Integer altura;
	Matriz solucion;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_multiples);
		
		SharedPreferences ejec = getSharedPreferences("Ejecuciones", MODE_PRIVATE);
		// Height in pixels saved by Principal; 0 when that screen has not yet stored one.
		altura = ejec.getInt("altura", 0);
        
        adaptador = ArrayAdapter.createFromResource(this, R.array.acciones_dos, android.R.layout.simple_spinner_item);
        adaptador.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        opciones = (Spinner) findViewById(R.id.opciones);
        opciones.setAdapter(adaptador);
        
        decimal = (CheckBox) findViewById(R.id.decimal);
        
        matriz_inicial_a = (EditText) findViewById(R.id.matriz_a);
        // Monospaced font so the columns of matrix text line up.
        Typeface type = Typeface.createFromAsset(getAssets(), "DejaVuSansMono.ttf");
        matriz_inicial_a.setTypeface(type);
        matriz_inicial_a.setHeight(altura);
        // Horizontal scrolling keeps each matrix row on one line instead of wrapping it.
        matriz_inicial_a.setHorizontallyScrolling(true);
        matriz_inicial_a.setHorizontalScrollBarEnabled(true);
        matriz_inicial_a.setMovementMethod(new ScrollingMovementMethod());
        
        matriz_inicial_b = (EditText) findViewById(R.id.matriz_b);
        matriz_inicial_b.setTypeface(type);
        matriz_inicial_b.setHeight(altura);
        matriz_inicial_b.setHorizontallyScrolling(true);
        matriz_inicial_b.setHorizontalScrollBarEnabled(true);
        matriz_inicial_b.setMovementMethod(new ScrollingMovementMethod());
        
        matriz_solucion = (TextView) findViewById(R.id.matriz_solucion);
        matriz_solucion.setTypeface(type);
        matriz_solucion.setHorizontallyScrolling(true);
        matriz_solucion.setHorizontalScrollBarEnabled(true);
        matriz_solucion.setMovementMethod(new ScrollingMovementMethod());
        
        calcular = (Button) findViewById(R.id.calcular);
        calcular.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (matrices_validas()) {
					// Re-enabled here because an earlier error message may have switched wrapping
					// back on.
					matriz_solucion.setHorizontallyScrolling(true);
					
					Boolean esDecimal = decimal.isChecked();
					opcion_seleccionada = opciones.getSelectedItemId();
					// The decimal flag is only ever set to true here; because the operands are new
					// objects on every press, an unchecked box leaves them as the constructor made
					// them.
					if (esDecimal) {
						matriz_a.setRepresentacionDecimal(true);
						matriz_b.setRepresentacionDecimal(true);
					}
					
					String res = getString(R.string.matriz_a) + ":\n" + matriz_a + "\n\n";
					res += getString(R.string.matriz_b) + ":\n" + matriz_b + "\n\n";
					if (opcion_seleccionada.equals(0L)) {
						// sumarMatrices signals a failure by throwing; the catch then replaces the
						// whole text, operands included, with the dimension error.
						try {
							solucion = matriz_a.sumarMatrices(matriz_b);
							if (esDecimal) {
								solucion.setMatrizDecimal(true);
							}
							res += "A + B:\n"+solucion;
						}
						catch (Exception e) {
							// Turning horizontal scrolling off lets the error sentence wrap to the
							// view's width.
							matriz_solucion.setHorizontallyScrolling(false);
							res = getString(R.string.error_dimensiones);
						}
					}
					else if (opcion_seleccionada.equals(1L)) {
						try {
							solucion = matriz_a.restarMatrices(matriz_b);
							if (esDecimal) {
								solucion.setMatrizDecimal(true);
							}
							res += "A - B:\n"+solucion;
						}
						catch (Exception e) {
							matriz_solucion.setHorizontallyScrolling(false);
							res = getString(R.string.error_dimensiones);
						}
					}
					else if (opcion_seleccionada.equals(2L)) {
						// Unlike sum and difference, multMatrices reports failure by returning
						// null rather than throwing, so it is tested instead of caught.
						solucion = matriz_a.multMatrices(matriz_b);
						if (solucion != null) {
							if (esDecimal) {
								solucion.setMatrizDecimal(true);
							}
							res += "A x B:\n"+solucion;
						}
						else {
							matriz_solucion.setHorizontallyScrolling(false);
							res = getString(R.string.error_multiplicar);
						}
					}
	                
					// If the spinner id matched no branch, only the two operands are shown.
					matriz_solucion.setText(res);
				}
			}
		});
        
        Button limpiar = (Button) findViewById(R.id.limpiar);
        limpiar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the inputs are cleared; the last result stays visible.
				matriz_inicial_a.setText("");
				matriz_inicial_b.setText("");
			}
		});
	}
	
	/**
	 * Any exception from either Matriz constructor counts as invalid input. If A parses but B
	 * fails, matriz_a has already been replaced while matriz_b keeps its previous value.
	 */
	private  Boolean matrices_validas() {
		Boolean b;
		try {
			matriz_a = new Matriz(matriz_inicial_a.getText().toString());
			matriz_b = new Matriz(matriz_inicial_b.getText().toString());
			
			b = true;
		}
		catch (Exception e){
			matriz_solucion.setHorizontallyScrolling(false);
			matriz_solucion.setText(getString(R.string.error_multiple));
			
			b = false;
		}

		return b;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_multiples, menu);
        
		return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Obtenemos la actividad que hay que ejecutar segun la selección
        boolean consumido=true;
        
        Intent actividad;
        
        int id = item.getItemId();
        // Each handled item starts its target screen and finishes this one; unknown ids are
        // delegated to the framework.
        switch(id)
        {
		    case R.id.una_matriz:
		    	actividad = new Intent(this, Principal.class);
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
