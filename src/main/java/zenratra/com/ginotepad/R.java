package zenratra.com.ginotepad;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dir=0x7f020000;
        public static final int dirup=0x7f020001;
        public static final int file=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int info_24=0x7f020004;
        public static final int new_dir=0x7f020005;
        public static final int open=0x7f020006;
        public static final int openfile=0x7f020007;
        public static final int properties=0x7f020008;
        public static final int save=0x7f020009;
        public static final int saveas=0x7f02000a;
        public static final int sfondo_body_editor=0x7f02000b;
        public static final int sfondo_item=0x7f02000c;
        public static final int sfondo_selected=0x7f02000d;
        public static final int toolbar=0x7f02000e;
        public static final int web=0x7f02000f;
    }
    public static final class id {
        public static final int cmdAnnulla=0x7f060014;
        public static final int cmdAvanti=0x7f060008;
        public static final int cmdChiudiViewer=0x7f060006;
        public static final int cmdDlgNegative=0x7f060003;
        public static final int cmdDlgPositive=0x7f060002;
        public static final int cmdHelp=0x7f060010;
        public static final int cmdIndietro=0x7f060007;
        public static final int cmdNewDir=0x7f060015;
        public static final int cmdNewFile=0x7f06000c;
        public static final int cmdOK=0x7f060013;
        public static final int cmdOpenFile=0x7f06000d;
        public static final int cmdSaveFile=0x7f06000e;
        public static final int cmdSaveFileAs=0x7f06000f;
        public static final int cmdWeb=0x7f060011;
        public static final int imgItem=0x7f060004;
        public static final int lblFilename=0x7f060016;
        public static final int lblItem=0x7f060005;
        public static final int lblPagina=0x7f060009;
        public static final int lblTitolo=0x7f060000;
        public static final int lstFiles=0x7f060018;
        public static final int scrollText=0x7f06000a;
        public static final int txtBody=0x7f060012;
        public static final int txtFilename=0x7f060017;
        public static final int txtInput=0x7f060001;
        public static final int txtViewer=0x7f06000b;
    }
    public static final class layout {
        public static final int dialog_input=0x7f030000;
        public static final int item_row=0x7f030001;
        public static final int leggimi=0x7f030002;
        public static final int main=0x7f030003;
        public static final int openfile=0x7f030004;
    }
    public static final class string {
        public static final int ItemImgLabel=0x7f040006;
        public static final int TitleError=0x7f040005;
        public static final int URL_IACOBELLI=0x7f040018;
        public static final int app_name=0x7f040000;
        public static final int button_No=0x7f040004;
        public static final int button_Yes=0x7f040003;
        public static final int button_avanti=0x7f040016;
        public static final int button_cancel=0x7f040002;
        public static final int button_close=0x7f040014;
        public static final int button_help=0x7f04000a;
        public static final int button_indietro=0x7f040015;
        public static final int button_info=0x7f040007;
        public static final int button_newdir=0x7f04001c;
        public static final int button_newfile=0x7f040009;
        public static final int button_ok=0x7f040001;
        public static final int button_openfile=0x7f040008;
        public static final int button_savefile=0x7f04000b;
        public static final int button_savefileas=0x7f04000c;
        public static final int button_web=0x7f040024;
        public static final int cartella_dati=0x7f040021;
        public static final int dialog_apri=0x7f040022;
        public static final int dialog_salva=0x7f040023;
        public static final int info_dimensione=0x7f04000f;
        public static final int info_leggibile=0x7f040011;
        public static final int info_no_accesso=0x7f040013;
        public static final int info_scrivibile=0x7f040012;
        public static final int info_ultimamodifica=0x7f040010;
        public static final int label_filename=0x7f04001a;
        public static final int label_no=0x7f04000e;
        public static final int label_of=0x7f040017;
        public static final int label_si=0x7f04000d;
        public static final int lblCopyright=0x7f040019;
        public static final int mg_error_crea_dir=0x7f04001d;
        public static final int mg_error_salva_file=0x7f04001e;
        public static final int msg_file_gia_esistente=0x7f040020;
        public static final int msg_file_non_salvato=0x7f04001b;
        public static final int title_salva_file=0x7f04001f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
