package com.pelviza.makewords;

/**
 * Holds one fixed word table and nothing else: English head words from a to r, all sorting
 * before WordsEn2's first row. It is shaped like WordsEn2, and LoadWords adds its rows to the
 * round's table.
 */
public class WordsEn1{
    /**
     * Jagged table with one row per head word. Index 0 of a row is the head word, and indices 1
     * and up are the words listed under it, so a row holds length - 1 of them.
     */
    String[][] masWords;


{

masWords = new String[][]{
    {"adventure","avenue","endure","nature","tender","trade","under","venture","venue"},
    {"breakfast","after","baker","basket","break","breast","faster","feast","skate","steak"},
    {"chapters","chapter","cheap","earth","heart","phrase","reach","search","shape","space","teach"},
    {"dangerous","danger","dragon","garden","ground","orange","reason","round","sound","sugar","under"},
    {"elephant","panel","plane","planet","plant","plate"},
    {"festival","alive","false","feast","itself","least","slave","steal","vital"},
    {"gardener","agree","anger","danger","eager","garden","grade","green","range","reader"},
    {"hospital","patio","pilot","pistol","polish","split","spoil"},
    {"important","import","paint","piano","point","print","ratio","train"},
    {"journalist","joint","journal","junior","sailor","saint","solar","stair","tailor","trial","until"},
    {"kitchens","chest","kitchen","since","sketch","stick","thick","think"},
    {"landscape","candle","clean","dance","palace","panda","place","plane","salad","scale","space"},
    {"magazine","again","amaze","image","maize","manage"},
    {"mountains","amount","mansion","mountain","nation","saint","union","units"},
    {"nightmare","anger","earth","eight","giant","grain","great","heart","image","might","night","right","thing","tiger","train"},
    {"operation","opera","option","paint","parent","piano","pirate","point","potion","print","protein","ratio","retain","train"},
    {"painters","paint","painter","parent","pirate","praise","priest","sprint","strain","train"},
    {"pleasure","asleep","lapse","pause","pearl","please","pulse","purse","sleep","super"},
    {"question","quest","quiet","quite","quote","stone","suite","unite"},
    {"reaction","action","actor","canoe","certain","crane","notice","ocean","ratio","react","trace"},

};

}
}
