/*
 * String codes for waste categories, from 400 upward, with a comment naming each category. The
 * values are not in strict order, since 427 comes before 426 and 429 before 428. No constant holds
 * 421, 422 or 425, so code must not assume consecutive values or reach a category by adding an
 * offset to another code.
 */
package com.rennotec.lgd.wastegas.constant;

public class PitchingType {
    public  static  final  String KITCHENTYPE="400";//厨房
    public  static  final  String PAPERTYPE="401";//废纸
    public  static  final  String METALTYPE="402";//金属
    public  static  final  String PLASTICTYPE="403";//塑料
    public  static  final  String GLASSTYPE="404";//玻璃
    public  static  final  String OTHERTYPE="405";//其他 不可回收垃圾
    public  static  final  String RECYCLETYPE="406";//可回收垃圾
    public  static  final  String HARMFULTYPE="407";//有害垃圾
    public  static  final  String SPINTYPE="408";//纺纱
    public  static  final  String INFECTTYPE="409";//感染性垃圾
    public  static  final  String DAMAGETYPE="410";//损伤性垃圾
    public  static  final  String CHEMISTRYTYPE="411";//化学垃圾
    public  static  final  String PATHOLOGYTYPE="412";//病理类垃圾
    public  static  final  String BIGTYPE="413";//大件垃圾
    public  static  final  String ARCHITECTTYPE="414";//建筑垃圾
    public  static  final  String BOOKTYPE="415";//有价书籍
    public  static  final  String PLASTICBOTTLETYPE="416";//塑料瓶
    public  static  final  String DEELECTRONICTYPE="417";//可分解电子废物
    public  static  final  String DRYTYPE="418";//干垃圾
    public  static  final  String WETTYPE="419";//湿垃圾
    public  static  final  String PERISHABLETYPE="420";//其他易腐垃圾
    /**
     * Medical category code, whose value 423 follows the gap after 420.
     */
    public  static  final  String MEDICALTYPE="423";
    public  static  final  String OTHERBOTTLETYPE="424";//其他瓶罐
    public  static  final  String TRAUMATICTYPE="427";//创伤性垃圾
    public  static  final  String OTHERRECYCLETYPE="426";//其他可回收废弃物
    public  static  final  String PAPERBOXTYPE="429";//纸饭盒
    public  static  final  String INFECTIOUSTYPE="428";//传染性
    public  static  final  String MASKTYPE="430";//口罩
    public  static  final  String BEFOREMEATTYPE="431";//餐前剩饭菜
    public  static  final  String AFTERMEATTYPE="432";//餐后剩饭菜
}
