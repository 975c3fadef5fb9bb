package es.galtanex.tipos;

import android.util.SparseIntArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Matriz implements Cloneable, Serializable {
    /*
     * Variables y constantes
     */
    private List<List<Fraccion>> matriz = new ArrayList<List<Fraccion>>(); //Matriz (para ello, lista de listas de objetos Fraccion)
    private Integer filas; //Número de filas de la matriz
    private Integer columnas; //Número de columnas de la matriz
    private Integer rango; //Rango de la matriz
    private Fraccion determinante; //Determinante de la matriz
    private List<List<Fraccion>> matriz_reducida; //Matriz reducida
    private List<Integer> filas_permutadas = new LinkedList<Integer>(); //Una lista con los números de cada par de filas permutadas, de forma contigua. Hay uno por cada par de filas permutada, y se usa para hayar la matriz de filas independientes y la matriz de columnas independientes
    private Boolean representacion_decimal = false; //Indica si los números de la matriz deben ser números normales (decimales) en vez de fracciones
    private Matriz inversa; //Matriz inversa. La cálculo una vez y la almaceno para el futuro
    private Matriz filas_indeptes; //Matriz de filas independientes
    private Matriz columnas_indeptes; //Matriz de columnas independientes

    //Constructor que construye una matriz en base a una cadena
    //preparada (números separados por espacios, filas separadas por enters)
    public Matriz(String cadena){
        Boolean correcto=false;

        //Compruebo que hay números
        for (Integer i=0; i<10; i++){
            // i runs from 0 to 9, so a single digit character anywhere in the text is enough to
            // pass. The tokens themselves are only parsed later by Fraccion.
            if (cadena.contains(i.toString())){
                correcto = true;
                break;
            }
        }

        if (!correcto){
            throw new IllegalArgumentException("Esta cadena no tiene números");
        }

        //Divido la cadena por líneas
        String filas[] = cadena.split("\n");

        // Each line becomes one row. Rows of different lengths are rejected afterwards by
        // normalizar.
        for (String s : filas){
            //Divido cada fila por sus números
            String numeros[] = s.split(" ");
            List<Fraccion> hilera = new ArrayList<Fraccion>();

            for (String numero : numeros){
                //Compruebo que no es un elemento vacío (esto último es por la función split)

                if (!numero.equals("")){
                   //Lo introduzco a la lista de la fila en la que estoy
                    hilera.add(new Fraccion(numero));
                }
            }

            this.matriz.add(hilera);
        }

        this.normalizar();
    }

    //Constructor que construye una matriz a partir de una lista de listas (para operaciones internas)
    public Matriz(List<List<Fraccion>> lista){
        // The list is stored as given, without a copy, so later changes through either reference
        // are seen by both.
        this.matriz = lista;
        this.normalizar();
    }

    public Integer getFilas(){
        return this.filas;
    }

    void setFilas(Integer f){
        this.filas = f;
    }

    public List<List<Fraccion>> getMatriz_reducida() {
        return matriz_reducida;
    }

    public Integer getColumnas(){
        return this.columnas;
    }

    //Obtiene el determinante de la matriz
    public Fraccion getDeterminante(){
        // The determinant is only filled in as a side effect of getInversa, and only for square
        // matrices. For any other shape this returns null.
        if (determinante==null) if (filas.equals(columnas)) this.getInversa();

        if(this.determinante!=null){
            this.determinante.setRepresentacionDecimal(this.representacion_decimal);
        }

        return this.determinante;
    }

    //Obtiene el rango de la matriz
    public Integer getRango(){
        if (rango==null) this.getInversa();
        return this.rango;
    }

    //Obtiene la matriz de filas independientes (objeto Matriz)
    public Matriz getFilas_Indeptes(){
        if(this.filas_indeptes==null) this.getInversa();
        return this.filas_indeptes;
    }

    //Obtiene la matriz de columnas independientes (objeto Matriz)
    public Matriz getColumnas_Indeptes(){
        if (this.columnas_indeptes==null){
            // The column version is computed on a clone: transpose it, take its independent rows,
            // then transpose back. This matrix itself is never transposed.
            Matriz copia = (Matriz) this.clone();
            copia.transponer();
            copia = copia.getFilas_Indeptes();
            copia.transponer();
            this.columnas_indeptes = copia;
        }
        return this.columnas_indeptes;
    }

    //Obtiene la matriz (normal)
    public List<List<Fraccion>> getMatriz(){
        return this.matriz;
    }

    /*
     * Acceso a valores
     */

    //Método para coger el valor de una fracción en concreto
    public Fraccion getValor(int x, int y){
        try{
            return this.matriz.get(x).get(y);
        }catch(Exception e){
            throw new IndexOutOfBoundsException("Los valores introducidos como coordenadas no son válidos");
        }
    }

    //Método para establecer una fracción en una posición en concreto, pasándole el objeto Fraccion
    public void setValor(int x, int y, Fraccion valor){
        try{
            this.matriz.get(x).set(y,valor);
        }catch(Exception e){
            throw new IndexOutOfBoundsException("Los valores introducidos como coordenadas no son válidos");
        }
    }

    //Método para establecer una fracción en una posición en concreto, pasándole un object Integer
    public void setValor(int x, int y, int valor){
        try{
            this.matriz.get(x).set(y, new Fraccion(valor));
        }catch(Exception e){
            throw new IndexOutOfBoundsException("Los valores introducidos como coordenadas no son válidos");
        }
    }

    //Método para establecer una fracción en una posición en concreto, pasándole un object String
    public void setValor(int x, int y, String valor){
        // Any failure inside the block is reported as IndexOutOfBoundsException, including one
        // thrown while building the Fraccion from the text.
        try{
            this.matriz.get(x).set(y, new Fraccion(valor));
        }catch(Exception e){
            throw new IndexOutOfBoundsException("Los valores introducidos como coordenadas no son válidos");
        }
    }

    /*
     * Métodos especificamente matriciales
     */

    private void normalizar(){
        this.filas = this.matriz.size();
        // A matrix without rows fails here, because get(0) throws on an empty list.
        this.columnas = this.matriz.get(0).size();

        //Compruebo que todas las filas tienen el mismo número de columnas
        for (List<Fraccion> fila : this.matriz){
            if (fila.size()!=this.columnas){
                throw new IllegalArgumentException("Todas las filas deben tener el mismo número de columnas");
            }
        }
    }

    public void transponer(){
        //Creo una lista que va a contener la nueva matriz traspuesta
        List<List<Fraccion>> traspuesta = new ArrayList<List<Fraccion>>();

        //Creo una lista por cada columna
        for (int i=0; i<this.columnas; i++){
            traspuesta.add(new ArrayList<Fraccion>());
        }

        // inicio is the column index within the current row and restarts at 0 for each row. The
        // same Fraccion objects are reused, not copied; a 2x3 matrix becomes 3x2.
        int inicio=0;

        //Insertaré a partir de inicio para poder repetir los inicios de fila
        for (List<Fraccion> fila : this.matriz){
            for (Fraccion valor : fila){
                traspuesta.get(inicio).add(valor);
                //Le sumaré 1 a inicio para que sea la siguiente columna de la fila
                inicio++;
            }
            inicio = 0; //Siguiente fila
        }

        this.matriz = traspuesta;
        this.filas = this.matriz.size();
        this.columnas = this.matriz.get(0).size();
        System.gc();
    }

    public Matriz traspuesta(){
        Matriz res = (Matriz) this.clone();
        res.transponer();
        return res;
    }

    //Suma a la fila2 la fila1*valor
    private void sumarFilas(Integer fila_1, Fraccion valor, Integer fila_2){
        Integer columna = 0;

        // Row fila_2 becomes fila_2 + valor * fila_1, element by element. For example, [1,2] +
        // (-2)*[0,1] gives [1,0].
        for (Fraccion elemento : this.matriz.get(fila_2)){
            //Valor sustitutivo: (this.matriz.get(X).get(0)*valor (obtengo y multiplico difraciones)
            Fraccion nuevoValor = elemento.sumaFrac(valor.multFrac(this.matriz.get(fila_1).get(columna)));
            this.matriz.get(fila_2).set(columna, nuevoValor);
            columna++;
        }
    }

    private void multiplicarFila(Integer fila, Fraccion numero){
        Integer columna = 0;

        for (Fraccion elemento : this.matriz.get(fila)){
            Fraccion sustituir = elemento.multFrac(numero);
            this.matriz.get(fila).set(columna, sustituir);
            columna++;
        }
    }

    private void dividirFila(Integer fila, Fraccion numero){
        //Para no repetir el código
        this.multiplicarFila(fila, numero.inversa());
    }

    //Hago una copia en nueva memoria de la matriz para evitar que cambie la real
    private List<List<Fraccion>> clonarMatriz(){
        List<List<Fraccion>> matriz = new ArrayList<List<Fraccion>>();
        List<Fraccion> nuevaFila;

        for (List<Fraccion> fila : this.matriz){
            nuevaFila = new ArrayList<Fraccion>();
            for (Fraccion f : fila){
                nuevaFila.add((Fraccion) f.clone());
            }
            matriz.add(nuevaFila);
        }

        return matriz;
    }

    /**
     * Gauss-Jordan reduction in place. The pivot for row c is taken from column c or, when that
     * column is zero from row c down, from the first later column that is not, so there must be
     * at least as many columns as rows; getInversa ensures this by appending the identity first.
     * The determinant is the product of the collected factors: -1 per row swap, 0 when a column
     * has no pivot, and each pivot before it is scaled to 1. For example, [[0,2],[3,4]] swaps
     * rows (-1), then has pivots 3 and 2, giving -6.
     */
    void reducirMatriz() {
        Fraccion valor_a_dividir;
        Integer permuta;
        List<Fraccion> fila;
        List<Fraccion> fila_actual;
        List<Fraccion> determinante = new ArrayList<Fraccion>();

        //Primera iteración: para reducir la matriz
        for (int columna = 0; columna < this.filas; columna++) {
            int pivote = columna;
            while (pivote < this.matriz.get(columna).size() - 1 && this.buscarDistintoCero(columna, pivote) == null) pivote++;
            if (pivote != columna) determinante.add(Fraccion.CERO);
            fila = this.matriz.get(columna);
            valor_a_dividir = fila.get(pivote);

            //Lógica para permutar filas si el primer número es cero
            if (valor_a_dividir.equals(Fraccion.CERO)) {
                valor_a_dividir = Fraccion.UNO;
                // The search only starts at the current row, so rows that already hold a pivot are
                // left in place. It returns null when the whole column below is zero.
                permuta = this.buscarDistintoCero(columna, pivote);
                if (permuta != null) {
                    this.permutarFilas(columna, permuta);
                    // Each swap is recorded as a consecutive pair of row indices, in the order it
                    // happened.
                    this.filas_permutadas.add(columna);
                    this.filas_permutadas.add(permuta);

                    //Actualizo la matriz y el valor de la fila, porque han sido permutadas
                    fila = this.matriz.get(columna);
                    valor_a_dividir = fila.get(pivote);
                    determinante.add(new Fraccion(-1));
                } else {
                    determinante.add(Fraccion.CERO);
                }
            }

            determinante.add((Fraccion) valor_a_dividir.clone());

            //Si el número no es 1, divido la fila para que sea 1
            if (!valor_a_dividir.equals(Fraccion.UNO)) {
                this.dividirFila(columna, valor_a_dividir);
            }

            //Lógica para restar las filas para que los primeros números de todas las filas menos la actual sean 0
            //En 2x2, si i=1, sería fila[0][0] = fila[0][0] - fila[0][1]*(valor de valor_Fila_actual porque
            //fila1[0][0] ya será 1)
            for (int i = 0; i < this.matriz.size(); i++) {
                if (i != columna) {
                    fila_actual = this.matriz.get(i);
                    // Adds the opposite of this row's entry times the pivot row. The pivot is
                    // already 1, so the entry in this column becomes 0.
                    this.sumarFilas(columna, fila_actual.get(pivote).opuesta(), i);
                }
            }
        }

        //Calculo del determinante
        if (this.filas.equals(this.columnas)) {
            this.determinante = new Fraccion(1);

            for (Fraccion d : determinante) {
                this.determinante = this.determinante.multFrac(d);
            }

        }

        //Segunda iteración: para comprobar el número de soluciones

        //Paso 1: borrar las filas nulas
        for (int i = 0; i < this.matriz.size(); i++) {
            if (filaNula(i)) {
                this.eliminarFila(i);
            }
        }

        //Si el número de filas reducidas es mayor que el de columnas,
        //hay dos filas linealmente dependientes y deben ser la nula y una de las anteriores
        //de la última para arriba, por lo que puedo igualar el rango
        //al número de columnas
        this.rango = this.filas;
        // The rank is capped at the number of columns.
        if (this.filas > this.columnas) this.rango = this.columnas;

        //Guardo la matriz reducida
        this.matriz_reducida = this.clonarMatriz();
        System.gc();
    }

    /**
     * Only the row references are exchanged; no element is copied.
     */
    private void permutarFilas(Integer fila_1, Integer fila_2){
        List<Fraccion> primera_fila = this.matriz.get(fila_1);
        this.matriz.set(fila_1, this.matriz.get(fila_2));
        this.matriz.set(fila_2, primera_fila);
    }

    private Integer buscarDistintoCero(Integer fila, Integer columna){
        Integer res = null;
        Integer filas = this.matriz.size();
        Fraccion valor_actual;

        for (int i = fila; i < filas; i++){
            valor_actual = this.matriz.get(i).get(columna);

            if (!valor_actual.equals(Fraccion.CERO)){
                res = i;
                break;
            }
        }

        return res;
    }

    public Matriz sumarMatrices(Matriz m){
        // Both sizes must match. The result is a new matrix built from new sums.
        if (this.columnas.equals(m.getColumnas()) && this.filas.equals(m.getFilas())) {
                List<List<Fraccion>> suma = new ArrayList<List<Fraccion>>();

                for (int i = 0; i < m.getFilas(); i++) {
                    suma.add(new ArrayList<Fraccion>());
                    for (int j = 0; j < m.getColumnas(); j++) {
                        suma.get(i).add(this.getValor(i, j).sumaFrac(m.getValor(i, j)));
                    }
                }

                return new Matriz(suma);
        } else {
            throw new IllegalArgumentException("Las matrices no tienen las mismas dimensiones");
        }
    }

    public Matriz restarMatrices(Matriz m){
        if (this.columnas.equals(m.getColumnas()) && this.filas.equals(m.getFilas())){
            List<List<Fraccion>> resta = new ArrayList<List<Fraccion>>();

            for (int i=0; i<m.getFilas(); i++) {
                resta.add(new ArrayList<Fraccion>());
                for (int j=0; j<m.getColumnas(); j++){
                    resta.get(i).add(this.getValor(i,j).restaFrac(m.getValor(i,j)));
                }
            }

            return new Matriz(resta);
        }else{
            throw new IllegalArgumentException("Las matrices no tienen las mismas dimensiones");
        }
    }

    /**
     * The inner sizes must match: for example, 2x3 by 3x4 gives 2x4. Otherwise this returns null
     * instead of throwing. m is transposed so its columns can be walked as rows.
     */
    public Matriz multMatrices(Matriz m){
        Matriz res = null;

        //Comprobaciones
        if(this.getColumnas().equals(m.getFilas())){
                //Multiplico cada fila de esta matriz por cada fila de la traspuesta de m
                List<List<Fraccion>> producto = new ArrayList<List<Fraccion>>();
                Matriz traspuesta = m.traspuesta();
                Integer columnas_finales = traspuesta.getFilas();
                Fraccion numero;

                for (int fila_m1 = 0; fila_m1 < this.filas; fila_m1++) {
                    producto.add(new ArrayList<Fraccion>());

                    for (int fila_m2 = 0; fila_m2 < columnas_finales; fila_m2++) {
                        numero = new Fraccion(0);

                        for (int columna = 0; columna < traspuesta.getColumnas(); columna++) {
                            numero = numero.sumaFrac(this.getValor(fila_m1, columna).multFrac(traspuesta.getValor(fila_m2, columna)));
                        }

                        producto.get(fila_m1).add(numero);
                    }
                }

                res = new Matriz(producto);

                return res;
        } else {
            return res;
        }
    }

    public void setMatrizDecimal(Boolean rep){
        // The elements are only walked when the flag actually changes.
        if(!this.representacion_decimal.equals(rep)){
            this.representacion_decimal = rep;
            for(List<Fraccion> fila : this.matriz){
                for(Fraccion numero: fila){
                    numero.setRepresentacionDecimal(rep);
                }
            }
        }
    }

    public void setRepresentacionDecimal(Boolean rep){
        this.setMatrizDecimal(rep);
        if(this.inversa!=null){
            this.inversa.setMatrizDecimal(rep);
            // filas_indeptes is set in both branches of getInversa, so it is non-null whenever
            // inversa is.
            this.filas_indeptes.setMatrizDecimal(rep);
        }

        if(this.columnas_indeptes!=null) this.columnas_indeptes.setMatrizDecimal(rep);
    }

    public Boolean getMatrizDecimal(){
        return this.representacion_decimal;
    }

    /**
     * col is 1-based, matching the keys used in toString.
     */
    private Integer maxCaracteresColumna(Integer col){
        Integer max=-1;
        Integer actual=0;

        for(List<Fraccion> fila : this.matriz){
            //Si es el caso de los decimales:
            //Calculando sobre decimales los caracteres
            if (this.representacion_decimal.equals(true)){
                actual = fila.get(col-1).getCaracteres_decimales();
            //Si, en cambio, es el caso correspondiente a las fracciones
            }else{
                //Calculando sobre fracciones los caracteres
                actual = fila.get(col-1).getCaracteres_fraccionarios();
            }

            if (max.compareTo(actual)<0){
                max = actual;
            }
        }

        return max;
    }

    private Boolean filaNula(Integer fila){
        List<Fraccion> actual = this.matriz.get(fila);
        Boolean res = true;

        for (Fraccion f : actual){
            if (!f.equals(Fraccion.CERO)){
                res = false;
                break;
            }
        }

        return res;
    }

    /**
     * Only the first limite columns are checked, which is the original part of an augmented
     * matrix.
     */
    private Boolean filaNula(Integer fila, Integer limite){
        List<Fraccion> actual = this.matriz.get(fila);
        Boolean res = true;

        for (int i = 0; i < limite; i++){
            if (!actual.get(i).equals(Fraccion.CERO)){
                res = false;
                break;
            }
        }

        return res;
    }

    //Convierto a int para que la lista elimine por índice y no por objeto
    public void eliminarFila(Integer fila){
        this.matriz.remove((int)fila);
        this.filas--;
    }

    /**
     * The cast makes the list remove by position, not by object.
     */
    public void eliminarColumna(Integer columna){
        for (List<Fraccion> fila : this.matriz){
            fila.remove((int)columna);
        }

        this.columnas--;
    }

    public Matriz getInversa(){
        if (this.inversa==null){
            // This field is set first, so it is non-null from here on and the whole block runs
            // once. When the matrix has no inverse, it stays this 1x1 zero matrix, and that is
            // what is returned.
            this.inversa = new Matriz("0");
            /*
             * Primera iteración: proceso hecho sobre la matriz aumentada para hallar:
             * - La matriz inversa (previa reducción de la misma)
             * - La matriz de filas independientes
             * - La matriz de columnas independientes
             * - El rango de la matriz
             */

            //Genero la identidad
            List<List<Fraccion>> identidad = Matriz.generaIdentidad(this.filas);

            //Hago una copia de mi matriz
            List<List<Fraccion>> original = this.clonarMatriz(); //La matriz original hay que guardarla, porque inverso me la puede reducir
            // Saved because eliminarFila lowers this.filas while null rows are removed. The
            // original sizes and rows are put back at the end in every case.
            Integer filas_originales = this.filas;
            Integer columnas_originales = this.columnas;

            //Hago la matriz aumentada (A|I)
            for (int i = 0; i < this.filas; i++) {
                for (int col = 0; col < this.filas; col++) {
                    this.matriz.get(i).add(identidad.get(i).get(col));
                }
            }

            //Reduzco la matriz
            this.reducirMatriz();

            //Hago una copia
            List<List<Fraccion>> matriz_reducida = this.clonarMatriz();

            //Borro las filas que son nulas en la parte de la matriz original
            for(int i=0; i<this.matriz.size(); i++){
                // Only the columns of the original matrix are checked; the identity half is
                // ignored. The index steps back because the removal shifts the next row into
                // position i.
                if (filaNula(i, columnas_originales)){
                    this.eliminarFila(i);
                    i--;
                }
            }

            //Compruebo filas y columnas (ya no las habremos machacado en la búsqueda de filas nulas, me ha venido bien guardarme una copia)
            this.rango = filas;

            if (this.filas>this.columnas) this.rango = this.columnas;

            // Switches back to the reduced augmented matrix so the right half can be read.
            this.matriz = matriz_reducida;

            //Si estas comprobaciones se mantienen, la inversa es la parte derecha de la matriz aumentada
            if (this.filas.equals(filas_originales) && this.columnas.equals(columnas_originales) && (this.filas.equals(this.columnas))){
                List<List<Fraccion>> invertida = new ArrayList<List<Fraccion>>();
                // For an invertible matrix, every row and column is independent, so both results
                // refer to this same object.
                this.filas_indeptes = this;
                this.columnas_indeptes = this;

                for (int i = 0; i < this.filas; i++) {
                    List<Fraccion> fila = new ArrayList<Fraccion>();

                    //Cojo la mitad derecha de la matriz aumentada para obtener las columnas de la mitad derecha y las añado a esta matriz
                    for (int col = filas; col < this.filas * 2; col++) {
                        fila.add(this.matriz.get(i).get(col));
                    }

                    invertida.add(fila);
                }

                this.inversa = new Matriz(invertida);
                this.inversa.setMatrizDecimal(this.representacion_decimal);
            }else{
                /*
                 * Segunda iteración (si la necesita):
                 * generar la matriz ya reducida
                 * - Identificar las filas que son cero y quitarlas (en la matriz de columnas independientes)
                 * - El resultado, la matriz de filas independientes
                 * - Saber el orden de permutación de las filas y volver mi matriz a la original
                 */

                //Borran las filas que han sido puestas a cero
                    List<Integer> filas_dependientes = new ArrayList<Integer>();

                    //Vuelvo la matriz a su estado original, para ello la permuto siguiendo las filas_permutadas
                    for (int i=0; i<filas_originales; i++) this.eliminarColumna(this.matriz.get(0).size()-1); //El la fila 0 la tengo, y borro las columnas una por una hasta llegar al tamaño original

                    //Si tiene filas permutadas, las deshago
                    if (this.filas_permutadas.size()!=0) {
                        for(int i=this.filas_permutadas.size()-2; i>=0; i-=2){
                            //La propia función que usé para permutarlas me sirve para deshacerlas, de la última a la primera
                            this.permutarFilas(filas_permutadas.get(i), filas_permutadas.get(i+1));
                        }
                    }

                    // Collects the indices of the rows that became zero, after the swaps are
                    // undone, so that they refer to positions in the original matrix.
                    for (int fila = 0; fila<this.matriz.size(); fila++){
                        if(this.filaNula(fila)) filas_dependientes.add(fila);
                    }

                    this.matriz = original; //Matriz vuelta a su estado natural para poder ser usada para el resto de operaciones correctamente

                    //Borro las filas de la matriz
                    List<List<Fraccion>> filas_indep = this.clonarMatriz();
                    this.filas_indeptes = new Matriz(filas_indep);

                    // Rows are removed from the highest index down, so the indices still to be
                    // removed keep pointing at the same rows.
                    for (int i=filas_dependientes.size()-1; i>=0; i--){
                        this.filas_indeptes.eliminarFila(filas_dependientes.get(i));
                    }

                    //Por último, si la matriz original, aun siendo dependientes, era en decimales, la copia que hago también habrá de ser en decimales
                    if (this.representacion_decimal) {
                        this.filas_indeptes.setMatrizDecimal(true);
                    }
            }

            this.matriz=original; //Reponemos la original
            this.filas=filas_originales;
            this.columnas=columnas_originales;
            System.gc();
        }

        return this.inversa;
    }

    /**
     * Builds new objects for every cell. For example, orden 3 gives a 3x3 matrix with 1 on the
     * diagonal and 0 elsewhere.
     */
    public static List<List<Fraccion>> generaIdentidad(Integer orden){
        List<List<Fraccion>> identidad = new ArrayList<List<Fraccion>>();

        for (int i=0; i<orden; i++){
            List<Fraccion> fila = new ArrayList<Fraccion>();
            for (int j=0; j<orden; j++){
                if (j==i) {
                    fila.add(new Fraccion(1));
                }else{
                    fila.add(new Fraccion(0));
                }
            }

            identidad.add(fila);
        }

        return identidad;
    }

    /*
     * Métodos de Object modificados
     */

    //Método ToString para la depuración
    @Override
    public String toString(){
        String res = "";
        int j;

        List<String> filas = new ArrayList<String>();
        SparseIntArray caracteres;
        caracteres = new SparseIntArray();

        //Uso 1 en todo en vez de 0 porque es lo normal en matemáticas
        for (int i=1; i<=this.columnas; i++){
            caracteres.put(i, this.maxCaracteresColumna(i));
        }

        for (int i=1; i<=this.filas; i++){
            filas.add("(");
        }

        int i=0;

        for(List<Fraccion> fila : this.matriz){
            j = 1;

            for (Fraccion elemento : fila){
                String pegar = Funciones.rellenarEspacios(elemento, caracteres.get(j));
                String cadena_completa = filas.get(i)+pegar;

                //Si no soy el último que pinto, entonces pongo tres espacios entre el último número y el siguiente
                if (j<fila.size()){
                    cadena_completa+="   ";
                }

                filas.set(i, cadena_completa);
                j++;
            }

            filas.set(i, filas.get(i)+")");

            //Si no soy la última fila, meter un salto de línea al final
            if (i+1<filas.size()){
                filas.set(i, filas.get(i)+"\n");
            }

            i++;
        }

        for(String fila : filas){
            res+=fila;
        }

        return res;
    }

    //Método equals, que comprueba si todos los miembros de ambas matrices son iguales
    @Override
    public boolean equals(Object o) {
        boolean res = false;
        if (o instanceof Matriz){
            Matriz m = (Matriz) o;

            // The sizes are compared first, then each row with List.equals, which compares the
            // elements with Fraccion.equals.
            if (this.getFilas().equals(m.getFilas()) && this.getColumnas().equals(m.getColumnas())){
                res = true;
                int pos = 0;

                for(List<Fraccion> fila : this.matriz){
                    if (fila.equals(m.getMatriz().get(pos))){
                        pos++;
                    }else{
                        res = false;
                        break;
                    }
                }
            }
        }

        return res;
    }

    //Método que pega esta matriz en una nueva y la devuelve
    @Override
    public Object clone(){
        // The copy is deep, element by element, and keeps the decimal flag. Cached results such as
        // rank, inverse or determinant are not carried over and are recomputed on demand.
        Matriz clone = new Matriz(this.clonarMatriz());

        if(this.representacion_decimal) clone.setMatrizDecimal(true);

        return clone;
    }
}
