import java.util.Vector;

public class Ebusconfig_2T extends EbusProg {

  private int abortCode=0;
  private int maskFlags=0;
  private int abortFlag3=0;
  private int actionCode=0;
  private boolean abortFlag2=false;
  private int currentLevel=0;
  private int currentState=0;
  private String maskTitle="";
  private int keyIndex=0;
  public EbusIClient client;
  private Vector syncQueue=new Vector(10,10);
  private int syncCounter=0;
  private int mask6Handle=(-1);
  private int mask7Handle=(-1);
  private int mask8Handle=(-1);
  private Object[] textBuffers=new Object[45];
  private Object[] styleBuffers=new Object[6];
  private Object[] sizeBuffers=new Object[4];
  private Vector maskFields=new Vector(10,10);
  private Vector pendingEvents=new Vector(10,10);
  private Vector extraList=new Vector(10,10);
  private Vector boxData=new Vector(10,10);
  private String amount2NP;
  private String amount2NP2;
  private String amount2NP3;
  private String amount2NP4;
  private String amount2NP5;
  private String amount2NP6;
  private String amount2NP7;
  private String amount2NP8;
  private String amount2NP9;
  private String amount2NPA;
  private String amount2T;
  private String amount2U;
  private String redLabel="";
  private String greenLabel="";
  private String blueLabel="";
  private double amount32=0f;
  private double amount33=0f;
  private double amount34=0f;
  private double amount35=0f;
  private double amount36=0f;
  private double amount37=0f;
  private double amount38=0f;
  private double amount39=0f;
  private double amount40=0f;
  private double amount41=0f;
  private double amount42=0f;
  private double amount43=0f;
  private double amount44=0f;
  private double amount45=0f;
  private double amount46=0f;
  private double amount47=0f;
  private double amount48=0f;
  private double amount49=0f;
  private double amount50=0f;
  private double amount51=0f;
  private double amount52=0f;
  private double amount53=0f;
  private double amount54=0f;
  private double amount55=0f;
  private double amount56=0f;
  private double amount57=0f;
  private double amount58=0f;
  private double amount59=0f;
  private double amount60=0f;
  private double amount61=0f;
  private String currentLookAndFeel="";
  private String lookAndFeelList="";
  private String checkSource="";
  private String checkChar="";
  private String text111="";
  private double tooltipDelay=0f;
  private String logFileName="";
  private String loadedText="";
  
  private Object transferMainValues(int count,int mode) throws Exception {
    if(mask6Handle==(-1)) return null;
    int start,stop;
    if(count<=0) {start=1;stop=44;ebusmain.displayAll=0;}
    else         {start=count;stop=count;}
    for(int i=start;i<=stop;i++) {
      switch(i) {
        case 1:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount32) {
            textBuffers[i]=new Double(amount32);
          } else continue;
          break;
        case 2:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount33) {
            textBuffers[i]=new Double(amount33);
          } else continue;
          break;
        case 3:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount34) {
            textBuffers[i]=new Double(amount34);
          } else continue;
          break;
        case 4:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount35) {
            textBuffers[i]=new Double(amount35);
          } else continue;
          break;
        case 5:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount36) {
            textBuffers[i]=new Double(amount36);
          } else continue;
          break;
        case 6:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount37) {
            textBuffers[i]=new Double(amount37);
          } else continue;
          break;
        case 7:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount38) {
            textBuffers[i]=new Double(amount38);
          } else continue;
          break;
        case 8:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount39) {
            textBuffers[i]=new Double(amount39);
          } else continue;
          break;
        case 9:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount40) {
            textBuffers[i]=new Double(amount40);
          } else continue;
          break;
        case 10:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount41) {
            textBuffers[i]=new Double(amount41);
          } else continue;
          break;
        case 11:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount42) {
            textBuffers[i]=new Double(amount42);
          } else continue;
          break;
        case 12:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount43) {
            textBuffers[i]=new Double(amount43);
          } else continue;
          break;
        case 13:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount44) {
            textBuffers[i]=new Double(amount44);
          } else continue;
          break;
        case 14:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount45) {
            textBuffers[i]=new Double(amount45);
          } else continue;
          break;
        case 15:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount46) {
            textBuffers[i]=new Double(amount46);
          } else continue;
          break;
        case 16:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount47) {
            textBuffers[i]=new Double(amount47);
          } else continue;
          break;
        case 17:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount48) {
            textBuffers[i]=new Double(amount48);
          } else continue;
          break;
        case 18:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount49) {
            textBuffers[i]=new Double(amount49);
          } else continue;
          break;
        case 19:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount50) {
            textBuffers[i]=new Double(amount50);
          } else continue;
          break;
        case 20:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount51) {
            textBuffers[i]=new Double(amount51);
          } else continue;
          break;
        case 21:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount52) {
            textBuffers[i]=new Double(amount52);
          } else continue;
          break;
        case 22:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount53) {
            textBuffers[i]=new Double(amount53);
          } else continue;
          break;
        case 23:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount54) {
            textBuffers[i]=new Double(amount54);
          } else continue;
          break;
        case 24:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount55) {
            textBuffers[i]=new Double(amount55);
          } else continue;
          break;
        case 25:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount56) {
            textBuffers[i]=new Double(amount56);
          } else continue;
          break;
        case 26:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount57) {
            textBuffers[i]=new Double(amount57);
          } else continue;
          break;
        case 27:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount58) {
            textBuffers[i]=new Double(amount58);
          } else continue;
          break;
        case 28:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount59) {
            textBuffers[i]=new Double(amount59);
          } else continue;
          break;
        case 29:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount60) {
            textBuffers[i]=new Double(amount60);
          } else continue;
          break;
        case 30:
          if(mode!=2 || ((Double)textBuffers[i]).doubleValue()!=amount61) {
            textBuffers[i]=new Double(amount61);
          } else continue;
          break;
        case 31:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP)) {
            textBuffers[i]=amount2NP;
          } else continue;
          break;
        case 32:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP2)) {
            textBuffers[i]=amount2NP2;
          } else continue;
          break;
        case 33:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP3)) {
            textBuffers[i]=amount2NP3;
          } else continue;
          break;
        case 34:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP4)) {
            textBuffers[i]=amount2NP4;
          } else continue;
          break;
        case 35:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP5)) {
            textBuffers[i]=amount2NP5;
          } else continue;
          break;
        case 36:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP6)) {
            textBuffers[i]=amount2NP6;
          } else continue;
          break;
        case 37:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP7)) {
            textBuffers[i]=amount2NP7;
          } else continue;
          break;
        case 38:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP8)) {
            textBuffers[i]=amount2NP8;
          } else continue;
          break;
        case 39:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NP9)) {
            textBuffers[i]=amount2NP9;
          } else continue;
          break;
        case 40:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2NPA)) {
            textBuffers[i]=amount2NPA;
          } else continue;
          break;
        case 41:
          if(mode!=2 || !((String)textBuffers[i]).equals(redLabel)) {
            textBuffers[i]=redLabel;
          } else continue;
          break;
        case 42:
          if(mode!=2 || !((String)textBuffers[i]).equals(greenLabel)) {
            textBuffers[i]=greenLabel;
          } else continue;
          break;
        case 43:
          if(mode!=2 || !((String)textBuffers[i]).equals(blueLabel)) {
            textBuffers[i]=blueLabel;
          } else continue;
          break;
        case 44:
          if(mode!=2 || !((String)textBuffers[i]).equals(amount2T)) {
            textBuffers[i]=amount2T;
          } else continue;
          break;
        default: setFieldValue(count,16,i,""); return null;
      }
      if(i>0 && i<45) {
        if(mode==1) return textBuffers[i];
        setFieldValue(count,16,i,textBuffers[i]);
      }              
    }
    if(count==(-2) || (count==0 && ebus.eb_displaymode!=0)) client.maskeSendText(mask6Handle,extraList);
    return null;
  }
  
  private void showLookAndFeelMask(EbusSyncObject syncObject,int mode,int flag,int buttonIndex) throws Exception {
    int exitMacro=0;
    boolean boolVal=true;
    if(syncObject!=null) exitMacro=syncObject.exitmacro;
    if(syncObject!=null) boolVal=syncObject.wait;
    synchronized(syncQueue) {
      syncQueue.add(new EbusMaskSync(20, syncObject,++syncCounter,flag));
    }
    currentState=7;
    currentLevel=7;
    abortFlag3=0;
    actionCode=0;
    abortFlag2=false;
    __macros(65,0);
    if(abortFlag2==true) __notify(7,syncCounter,1,flag);
    if(abortFlag2==true && mode==1) return;
    else if(abortFlag2==true) return;
    else if(abortFlag3==1 && abortCode!=7) return;
    if(flag==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] onKeys=null;
    if(ebusmain.onKey_changed==true) {
      ebusmain.onKey_changed=false;
      onKeys=((EbusOnKey[]) ebusmain.onKeyVector.elementAt(keyIndex));
    }
    Vector onEvents=pendingEvents;
    pendingEvents=new Vector(10,10);
    Vector eventBridge=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    mask7Handle=client.maske(maskTitle,20,7,keyIndex,1,17,77,ebus.wy,ebus.wx,ebus.getString("@ebusicon,Look and Feel"),mode,syncCounter,flag,ebus.eb_box_font,ebus.eb_box_style,exitMacro,boolVal,0,0,66,0,null,buttonIndex,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,onKeys,eventBridge,onEvents);
    boxData=new Vector(1,1);
    boxData.add(new EbusBoxData("0201111068S20NN1N0100L-01-01-01",ebus.getString("Look and Feel"),0));
    boxData.add(new EbusBoxData("1401116068S20NN1N0100L-01-01-01",ebus.getString("Icons"),0));
    maskFields=new Vector(30,10);
    maskFields.add(new EbusMaskAddField('L',3,12,9,55,55,"JAJNN",lookAndFeelList,"LOOK_AND_FEEL$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",""  ,"LN09N00000N00NN               J","",0,0,0,0,107,-1,-1));
    maskFields.add(new EbusMaskAddField('C',15,12,0,1,1,"JAJNN",ebus.getString("flache Icons"),"FLACHE_ICONS$","&","",""  ,"",0,50,0,0,109,-1,-1));
    maskFields.add(new EbusMaskAddField('C',16,12,0,1,1,"JAJNN",ebus.getString("Icons grau anzeigen"),"GRAY_ICONS$","&","",""  ,"",0,0,0,0,110,-1,-1));
    maskFields.add(new EbusMaskAddField('T',16,33,1,16,16,"N  NN",text111,"TEXT_TOOLTIP_ANZEIG$","&&&&&&&&&&&&&&&&",""  ,"01016000               RNNNNNNNNN0160","",0,0,0,0,111,-1,-1));
    maskFields.add(new EbusMaskAddField('N',16,50,1,4,4,"J  NN","","TOOLTIP_ZEIT","$$$#","","N","",0,0,0,0,112,-1,-1));
    maskFields.add(new EbusMaskAddText(16,55,0,ebus.getString("Millisekunden")));
    transferLookFeelValues(-1,0);
    EbusMaskAdd maskAdd=new EbusMaskAdd(mask7Handle,maskFields,extraList,boxData,ebusmain.v5,1,maskFlags);
    client.maskeAdd(EbusStatic.zipObject(ebus,maskAdd));
    ebusmain.v5=new Vector(10,10);
  }
  
  private void setLookFeelValue(int index,String value) {
     switch(index) {
       case 1:
         currentLookAndFeel=value;
         styleBuffers[index]=value;
         break;
       case 2:
         checkSource=value;
         styleBuffers[index]=value;
         break;
       case 3:
         checkChar=value;
         styleBuffers[index]=value;
         break;
       case 4:
         text111=ebusmain.__dalpha(value,16);
         styleBuffers[index]=text111;
         break;
       case 5:
         tooltipDelay=ebus.__atodVal(value);
         styleBuffers[index]=new Double(tooltipDelay);
         break;
     }
  }
  
  private Object transferLookFeelValues(int count,int mode) throws Exception {
    if(mask7Handle==(-1)) return null;
    int start,stop;
    if(count<=0) {start=1;stop=5;ebusmain.displayAll=0;}
    else         {start=count;stop=count;}
    for(int i=start;i<=stop;i++) {
      switch(i) {
        case 1:
          if(mode!=2 || !((String)styleBuffers[i]).equals(currentLookAndFeel)) {
            styleBuffers[i]=currentLookAndFeel;
          } else continue;
          break;
        case 2:
          if(mode!=2 || !((String)styleBuffers[i]).equals(checkSource)) {
            styleBuffers[i]=checkSource;
          } else continue;
          break;
        case 3:
          if(mode!=2 || !((String)styleBuffers[i]).equals(checkChar)) {
            styleBuffers[i]=checkChar;
          } else continue;
          break;
        case 4:
          if(mode!=2 || !((String)styleBuffers[i]).equals(text111)) {
            styleBuffers[i]=text111;
          } else continue;
          break;
        case 5:
          if(mode!=2 || ((Double)styleBuffers[i]).doubleValue()!=tooltipDelay) {
            styleBuffers[i]=new Double(tooltipDelay);
          } else continue;
          break;
        default: setFieldValue(count,20,i,""); return null;
      }
      if(i>0 && i<6) {
        if(mode==1) return styleBuffers[i];
        setFieldValue(count,20,i,styleBuffers[i]);
      }              
    }
    if(count==(-2) || (count==0 && ebus.eb_displaymode!=0)) client.maskeSendText(mask7Handle,extraList);
    return null;
  }
  
  private void showLogMask(EbusSyncObject syncObject,int mode,int flag,int buttonIndex) throws Exception {
    int exitMacro=0;
    boolean boolVal=true;
    if(syncObject!=null) exitMacro=syncObject.exitmacro;
    if(syncObject!=null) boolVal=syncObject.wait;
    synchronized(syncQueue) {
      syncQueue.add(new EbusMaskSync(25, syncObject,++syncCounter,flag));
    }
    currentState=8;
    currentLevel=8;
    abortFlag3=0;
    actionCode=0;
    abortFlag2=false;
    __macros(67,0);
    if(abortFlag2==true) __notify(8,syncCounter,1,flag);
    if(abortFlag2==true && mode==1) return;
    else if(abortFlag2==true) return;
    else if(abortFlag3==1 && abortCode!=8) return;
    if(flag==0) ebusmain.startMaskenZugriff();
    EbusOnKey[] onKeys=null;
    if(ebusmain.onKey_changed==true) {
      ebusmain.onKey_changed=false;
      onKeys=((EbusOnKey[]) ebusmain.onKeyVector.elementAt(keyIndex));
    }
    Vector onEvents=pendingEvents;
    pendingEvents=new Vector(10,10);
    Vector eventBridge=ebusmain.onEvent_changed;
    ebusmain.onEvent_changed=null;
    mask8Handle=client.maske(maskTitle,25,8,keyIndex,1,17,77,ebus.wy,ebus.wx,ebus.getString("@ebuslog.gif,Log-Datei"),mode,syncCounter,flag,ebus.eb_box_font,ebus.eb_box_style,exitMacro,boolVal,0,0,66,0,null,buttonIndex,ebus.eb_hilitemode,ebusmain.eb_box_extent_hori,ebusmain.eb_box_extent_verti,ebusmain.eb_num_field_mode,onKeys,eventBridge,onEvents);
    boxData=new Vector(1,1);
    maskFields=new Vector(30,10);
    maskFields.add(new EbusMaskAddField('A',2,22,1,24,24,"NAJNN",logFileName,"LOG_DATEI$","&&&&&&&&&&&&&&&&&&&&&&&&",""  ,"024","",0,0,0,0,113,-1,-1));
    maskFields.add(new EbusMaskAddField('B',2,50,0,21,0,"JAJNN",amount2U,"m025_002","&&&&&&&&&&&&&&&&&&&&&","","EBUS_TYPE_02;;;;J;J;L;A;;","",51,52,0,0,0,-1,-1));
    maskFields.add(new EbusMaskAddField('E',4,3,13,72,72,"JAJNN",loadedText,"LOG_DATEI_INHALT$","&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&",""  ,"0000013JJNJNNNJLN00NN               JNN","",53,0,0,0,114,-1,-1));
    maskFields.add(new EbusMaskAddText(2,3,18,ebus.getString("Name der Log-Datei")));
    transferLogValues(-1,0);
    EbusMaskAdd maskAdd=new EbusMaskAdd(mask8Handle,maskFields,extraList,boxData,ebusmain.v5,1,maskFlags);
    client.maskeAdd(EbusStatic.zipObject(ebus,maskAdd));
    ebusmain.v5=new Vector(10,10);
  }
  
  private void setLogValue(int index,String value) {
     switch(index) {
       case 1:
         logFileName=ebusmain.__dalpha(value,24);
         sizeBuffers[index]=logFileName;
         break;
       case 3:
         loadedText=value;
         sizeBuffers[index]=value;
         break;
     }
  }
  
  private Object transferLogValues(int count,int mode) throws Exception {
    if(mask8Handle==(-1)) return null;
    int start,stop;
    if(count<=0) {start=1;stop=3;ebusmain.displayAll=0;}
    else         {start=count;stop=count;}
    for(int i=start;i<=stop;i++) {
      switch(i) {
        case 1:
          if(mode!=2 || !((String)sizeBuffers[i]).equals(logFileName)) {
            logFileName=ebusmain.__dalpha(logFileName,24);
            sizeBuffers[i]=logFileName;
          } else continue;
          break;
        case 2:
          if(mode!=2 || !((String)sizeBuffers[i]).equals(amount2U)) {
            sizeBuffers[i]=amount2U;
          } else continue;
          break;
        case 3:
          if(mode!=2 || !((String)sizeBuffers[i]).equals(loadedText)) {
            sizeBuffers[i]=loadedText;
          } else continue;
          break;
        default: setFieldValue(count,25,i,""); return null;
      }
      if(i>0 && i<4) {
        if(mode==1) return sizeBuffers[i];
        setFieldValue(count,25,i,sizeBuffers[i]);
      }              
    }
    if(count==(-2) || (count==0 && ebus.eb_displaymode!=0)) client.maskeSendText(mask8Handle,extraList);
    return null;
  }
  

}
