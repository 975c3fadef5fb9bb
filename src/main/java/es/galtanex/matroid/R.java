package es.galtanex.matroid;

public final class R {
    public static final class array {
        public static final int acciones=0x7f040000;
        public static final int acciones_dos=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int dos_matrices=0x7f020000;
        public static final int fondo_ayuda=0x7f020001;
        public static final int fondo_programa=0x7f020002;
        public static final int help=0x7f020003;
        public static final int ic_action_search=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int matriz=0x7f020006;
        public static final int matriz_ejemplo=0x7f020007;
        public static final int rounded_button_clear=0x7f020008;
        public static final int rounded_button_solve=0x7f020009;
        public static final int rounded_edittext_introduce=0x7f02000a;
        public static final int rounded_edittext_solution=0x7f02000b;
        public static final int sistema_determinado=0x7f02000c;
        public static final int sistema_indeterminado=0x7f02000d;
    }
    public static final class id {
        public static final int ayuda=0x7f08001b;
        public static final int calcular=0x7f080013;
        public static final int decimal=0x7f080014;
        public static final int determinado=0x7f080007;
        public static final int dos_matrices=0x7f08001a;
        public static final int indeterminado=0x7f080008;
        public static final int limpiar=0x7f080012;
        public static final int matriz=0x7f080017;
        public static final int matriz_a=0x7f08000f;
        public static final int matriz_a_texto=0x7f08000d;
        public static final int matriz_b=0x7f080010;
        public static final int matriz_b_texto=0x7f08000e;
        public static final int matriz_ejemplo=0x7f080003;
        public static final int matriz_introducida=0x7f080018;
        public static final int matriz_solucion=0x7f080016;
        public static final int opciones=0x7f080011;
        public static final int scrollView1=0x7f080000;
        public static final int sistema_determinado=0x7f08000a;
        public static final int sistema_indeterminado=0x7f08000b;
        public static final int solucion=0x7f080015;
        public static final int tableRow1=0x7f080006;
        public static final int tableRow2=0x7f080009;
        public static final int textView1=0x7f080001;
        public static final int textView2=0x7f080002;
        public static final int textView3=0x7f080004;
        public static final int textView4=0x7f08000c;
        public static final int una_matriz=0x7f080019;
        public static final int view1=0x7f080005;
    }
    public static final class layout {
        public static final int activity_ayuda=0x7f030000;
        public static final int activity_multiples=0x7f030001;
        public static final int activity_principal=0x7f030002;
    }
    public static final class menu {
        public static final int activity_ayuda=0x7f070000;
        public static final int activity_multiples=0x7f070001;
        public static final int activity_principal=0x7f070002;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int ayuda=0x7f050004;
        public static final int calcular=0x7f05000a;
        public static final int columnas_independientes=0x7f050019;
        public static final int contacto=0x7f050024;
        public static final int decimales=0x7f05000d;
        public static final int determinado=0x7f05001a;
        public static final int determinante=0x7f050013;
        public static final int dos_matrices=0x7f050006;
        public static final int error=0x7f05001c;
        public static final int error_dimensiones=0x7f05001e;
        public static final int error_multiple=0x7f05001d;
        public static final int error_multiplicar=0x7f05001f;
        public static final int filas_independientes=0x7f050018;
        public static final int indeterminado=0x7f05001b;
        public static final int inversa=0x7f050016;
        public static final int limpiar=0x7f05000b;
        public static final int matriz=0x7f050009;
        public static final int matriz_a=0x7f050007;
        public static final int matriz_ampliada_introducida=0x7f05000f;
        public static final int matriz_b=0x7f050008;
        public static final int matriz_introducida=0x7f05000e;
        public static final int no_determinante=0x7f050014;
        public static final int no_disponible=0x7f050020;
        public static final int no_inversa=0x7f050017;
        public static final int rango=0x7f050015;
        public static final int sistema_compatible_determinado=0x7f050010;
        public static final int sistema_compatible_indeterminado=0x7f050011;
        public static final int sistema_incompatible=0x7f050012;
        public static final int solucion=0x7f05000c;
        public static final int texto_ayuda_1=0x7f050021;
        public static final int texto_ayuda_2=0x7f050022;
        public static final int texto_ayuda_3=0x7f050023;
        public static final int title_activity_ayuda=0x7f050003;
        public static final int title_activity_multiples=0x7f050002;
        public static final int title_activity_principal=0x7f050001;
        public static final int una_matriz=0x7f050005;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
        public static final int MyAppLight=0x7f060001;
    }
}
