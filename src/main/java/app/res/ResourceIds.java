/*
 * Builds shared lookup tables once, when the class is first initialized: integer id arrays, plus
 * integer positions that each point into one named array. Reading an entry takes both parts:
 * styleable26[styleable26_7] reads index 7 of styleable26, which is 2130968747. No code here
 * computes, checks or links a value at run time; the static block only stores literals. Every
 * position declared here is below the length of its own array. A position holds its value only
 * while the entries of its array stay in place, so an edit that inserts, removes or reorders
 * entries must shift the matching positions too. Every field is a blank final assigned in the
 * static block rather than a constant initializer, so other classes read these values at run time
 * instead of copying them in at compile time.
 */
package app.res;

/**
 * Attribute id arrays and the positions of single attributes inside them.
 * A position field is named after its array and holds its own index in it.
 */
public final class ResourceIds {
   /**
    * This position, like every field in the class, is declared without an initializer and assigned
    * once in the static block, so it is not a compile-time constant. It cannot serve as a switch
    * case label. The first read from another class forces this class to initialize, which runs the
    * whole static block and allocates every array at that point. Worked case: styleable26 opens
    * with seven smaller ids at indices 0 to 6, so index 7 holds the first larger one, 2130968747.
    */
   public final static int styleable26_7;
   /**
    * Reads 16843192 from styleable71, the third of the four consecutive values 16843191 to
    * 16843194 found at indices 1 to 4 there. The same four values open styleable74, where 16843192
    * sits at index 1 instead of 2. Using styleable71_2 against styleable74 would therefore read
    * 16843193, the wrong entry, without any error.
    */
   public final static int styleable71_2;
   /**
    * Together with the other styleable122 positions, this covers indices 0 through 25, one field
    * each, which matches the 26 entries of styleable122. The first 22 values of that array step by
    * one from 2130969581. Index 19 therefore reads 2130969581 plus 19, which is 2130969600.
    */
   public final static int styleable122_19;
   /**
    * Reads 2130968971 from styleable125, worked out by counting the runs. Indices 0 to 6 hold
    * seven smaller ids. Indices 7 to 17 run from 2130968694 to 2130968704, and 18 to 23 run from
    * 2130968892 to 2130968897. Indices 24 to 29 run from 2130968967 to 2130968972, so index 28
    * lands on 2130968971.
    */
   public final static int styleable125_28;
   public final static int styleable26_8;
   public final static int styleable71_3;
   /**
    * Index 0 of the three-entry styleable76 holds 2130968719. styleable78 opens with the same
    * value but drops the middle entry 2130968739. As a result, 2130969771 sits at index 2 here but
    * at index 1 in styleable78, and styleable120 holds it alone at index 0.
    */
   public final static int styleable76_0;
   public final static int styleable122_20;
   public final static int styleable125_29;
   public final static int styleable26_9;
   public final static int styleable71_4;
   public final static int styleable76_1;
   /**
    * The styleable109 positions 0 through 9 cover its ten entries. The stored values skip
    * 2130968886, so an index cannot be found by subtracting the first value from an entry. For
    * example, styleable109_5 reads 2130968887, not 2130968886.
    */
   public final static int styleable109_0;
   public final static int styleable122_21;
   public final static int styleable125_30;
   public final static int styleable26_10;
   public final static int styleable71_5;
   public final static int styleable76_2;
   public final static int styleable109_1;
   public final static int styleable122_22;
   public final static int styleable125_31;
   /**
    * The styleable19 positions 0 through 11 match its 12 entries, and the highest, 11, reads the
    * last value, 2130969776. An index of 12 would throw ArrayIndexOutOfBoundsException. Runs of
    * values here are not gap-free either: indices 1 to 5 hold 2130968661, 662, 664, 665 and 666.
    */
   public final static int styleable19_0;
   public final static int styleable26_11;
   public final static int styleable71_6;
   public final static int styleable109_2;
   public final static int styleable122_23;
   public final static int styleable125_32;
   public final static int styleable19_1;
   public final static int styleable26_12;
   public final static int styleable71_7;
   public final static int styleable109_3;
   public final static int styleable122_24;
   public final static int styleable125_33;
   public final static int styleable19_2;
   public final static int styleable26_13;
   public final static int styleable71_8;
   /**
    * Reads 2130968719 from the two-entry styleable78, the same value that styleable76_0 reads from
    * styleable76. The two arrays agree only at index 0. At index 1, styleable78 holds 2130969771
    * while styleable76 holds 2130968739.
    */
   public final static int styleable78_0;
   public final static int styleable109_4;
   public final static int styleable122_25;
   public final static int styleable125_34;
   public final static int styleable19_3;
   public final static int styleable26_14;
   public final static int styleable71_9;
   public final static int styleable78_1;
   public final static int styleable109_5;
   public final static int styleable125_35;
   public final static int styleable19_4;
   public final static int styleable26_15;
   public final static int styleable71_10;
   public final static int styleable109_6;
   public final static int styleable123_0;
   public final static int styleable125_36;
   public final static int styleable19_5;
   public final static int styleable26_16;
   public final static int styleable71_11;
   /**
    * Index 0 of styleable79 holds 2130969495, and index 1 holds 2130969498. The same pair appears
    * at different indices elsewhere: 20 and 21 in styleable23, 37 and 38 in styleable26, 17 and 18
    * in styleable71, 8 and 9 in styleable75, and 57 and 58 in styleable125. A position is
    * meaningful only with the array its name carries.
    */
   public final static int styleable79_0;
   public final static int styleable109_7;
   public final static int styleable123_1;
   public final static int styleable125_37;
   public final static int styleable19_6;
   public final static int styleable26_17;
   public final static int styleable71_12;
   public final static int styleable79_1;
   public final static int styleable109_8;
   public final static int styleable123_2;
   public final static int styleable125_38;
   public final static int styleable19_7;
   public final static int styleable26_18;
   public final static int styleable71_13;
   public final static int styleable109_9;
   public final static int styleable123_3;
   public final static int styleable125_39;
   public final static int styleable19_8;
   public final static int styleable26_19;
   public final static int styleable71_14;
   /**
    * Reads 16843958 from styleable80. styleable81 has the same length and the same last two
    * entries, but it starts with 16842804. So styleable80_1 and styleable81_1 both read 16844159,
    * while index 0 differs between the two arrays.
    */
   public final static int styleable80_0;
   public final static int styleable123_4;
   public final static int styleable125_40;
   public final static int styleable19_9;
   public final static int styleable26_20;
   /**
    * Reads 2130968673, which is also the single entry of styleable47 and is read there through
    * styleable47_0. styleable45_1 reads 2130968674 here. Applied to the one-entry styleable47,
    * that same position throws ArrayIndexOutOfBoundsException.
    */
   public final static int styleable45_0;
   public final static int styleable71_15;
   public final static int styleable80_1;
   public final static int styleable123_5;
   public final static int styleable125_41;
   public final static int styleable19_10;
   public final static int styleable26_21;
   public final static int styleable45_1;
   public final static int styleable71_16;
   public final static int styleable80_2;
   public final static int styleable123_6;
   public final static int styleable125_42;
   public final static int styleable19_11;
   public final static int styleable26_22;
   /**
    * The styleable71 positions jump from 16 to 19, and no field here names indices 17 and 18,
    * which hold 2130969495 and 2130969498. This position reads 2130969558, and styleable71_20
    * reads 2130969559. These are the same two values that styleable75_11 and styleable75_12 read
    * from styleable75.
    */
   public final static int styleable71_19;
   public final static int styleable123_7;
   public final static int styleable125_43;
   public final static int styleable26_23;
   public final static int styleable71_20;
   public final static int styleable81_0;
   /**
    * Reads 16843039 from styleable113. The same value is index 0 of styleable23 and index 4 of
    * styleable26, reached there through styleable23_0 and styleable26_4. The styleable113
    * positions 0 through 7 cover its eight entries; for example, styleable113_6 reads 2130968961.
    */
   public final static int styleable113_0;
   public final static int styleable123_8;
   public final static int styleable125_44;
   public final static int styleable26_24;
   public final static int styleable47_0;
   public final static int styleable81_1;
   public final static int styleable113_1;
   public final static int styleable123_9;
   public final static int styleable125_45;
   public final static int styleable26_25;
   /**
    * Reads 2130968745 from styleable72. Its other two entries, 2130969492 and 2130969524, are at
    * indices 4 and 6 of styleable27. So styleable72_1 and styleable27_4 read the same value
    * through different positions.
    */
   public final static int styleable72_0;
   public final static int styleable81_2;
   public final static int styleable113_2;
   public final static int styleable123_10;
   public final static int styleable125_46;
   public final static int styleable26_26;
   /**
    * Positions 0 and 1 cover the two entries of styleable48, reading 2130969142 and 2130969243.
    * Index 2 is past its end.
    */
   public final static int styleable48_0;
   public final static int styleable72_1;
   public final static int styleable113_3;
   /**
    * The styleable123 positions run from 0 to 10, then 12 and 14; no field here names 11, 13 or
    * 15. The array opens with twelve smaller ids at indices 0 to 11. Index 12 is therefore the
    * first larger value, 2130969047, and styleable123_14 reads 2130969615.
    */
   public final static int styleable123_12;
   public final static int styleable125_47;
   public final static int styleable23_0;
   public final static int styleable26_27;
   public final static int styleable48_1;
   public final static int styleable72_2;
   public final static int styleable113_4;
   public final static int styleable123_14;
   public final static int styleable125_48;
   public final static int styleable23_1;
   public final static int styleable26_28;
   public final static int styleable83_0;
   public final static int styleable113_5;
   public final static int styleable125_49;
   public final static int styleable23_2;
   public final static int styleable26_29;
   /**
    * The styleable73 positions here start at 1 and skip 5, so indices 0 (16843277) and 5
    * (2130969387) have no field. This position reads 2130968913. The remaining positions up to 9
    * reach the array's last value, 2130969803.
    */
   public final static int styleable73_1;
   public final static int styleable83_1;
   public final static int styleable113_6;
   /**
    * styleable124 has a single entry, 2130969665, so 0 is its only valid position, and any other
    * index throws ArrayIndexOutOfBoundsException.
    */
   public final static int styleable124_0;
   public final static int styleable125_50;
   public final static int styleable23_3;
   public final static int styleable26_30;
   public final static int styleable73_2;
   public final static int styleable83_2;
   public final static int styleable113_7;
   public final static int styleable125_51;
   public final static int styleable23_4;
   public final static int styleable26_31;
   /**
    * Positions 0 to 2 cover styleable51. They read 16843017, 16843264 and then 2130969059, the
    * only larger id in that array.
    */
   public final static int styleable51_0;
   public final static int styleable73_3;
   public final static int styleable83_3;
   /**
    * This is the first of the styleable125 positions, which run from 0 to 66 with no field for 57
    * or 58. The array has 67 entries, the most of any array that has positions here.
    * styleable125_66 reads its last value, 2130969573. Index 0 reads 16842766, the first of the
    * seven smaller ids that come before the run starting at 2130968694.
    */
   public final static int styleable125_0;
   public final static int styleable125_52;
   public final static int styleable23_5;
   public final static int styleable26_32;
   public final static int styleable51_1;
   public final static int styleable73_4;
   public final static int styleable83_4;
   public final static int styleable125_1;
   public final static int styleable125_53;
   public final static int styleable23_6;
   public final static int styleable26_33;
   public final static int styleable51_2;
   public final static int styleable73_6;
   public final static int styleable125_2;
   public final static int styleable125_54;
   public final static int styleable23_7;
   public final static int styleable26_34;
   public final static int styleable73_7;
   public final static int styleable125_3;
   public final static int styleable125_55;
   public final static int styleable23_8;
   public final static int styleable26_35;
   public final static int styleable73_8;
   public final static int styleable125_4;
   public final static int styleable125_56;
   public final static int styleable23_9;
   public final static int styleable26_36;
   public final static int styleable73_9;
   public final static int styleable125_5;
   /**
    * Follows styleable125_56 with no field for 57 or 58, which hold 2130969495 and 2130969498.
    * This position reads 2130969544, and positions 60 to 63 continue the run with 2130969545 to
    * 2130969548.
    */
   public final static int styleable125_59;
   public final static int styleable23_10;
   public final static int styleable26_37;
   public final static int styleable125_6;
   public final static int styleable125_60;
   public final static int styleable23_11;
   /**
    * The styleable26 positions skip 38, which holds 2130969498. This one reads 2130969505.
    * Positions 40 and 41 read 2130969660 and 2130969679, and 2130969679 is the last entry of the
    * 42-entry array.
    */
   public final static int styleable26_39;
   /**
    * Reads 16843191, the same value styleable71_1 reads from styleable71. The run 16843191 to
    * 16843194 starts at index 0 here but at index 1 there, so each array needs its own positions.
    * The styleable74 positions 0 to 9 cover all ten of its entries.
    */
   public final static int styleable74_0;
   public final static int styleable125_7;
   public final static int styleable125_61;
   public final static int styleable23_12;
   public final static int styleable26_40;
   public final static int styleable74_1;
   public final static int styleable125_8;
   public final static int styleable125_62;
   public final static int styleable23_13;
   public final static int styleable26_41;
   public final static int styleable74_2;
   public final static int styleable122_0;
   public final static int styleable125_9;
   public final static int styleable125_63;
   public final static int styleable23_14;
   public final static int styleable74_3;
   public final static int styleable122_1;
   public final static int styleable125_10;
   public final static int styleable125_64;
   public final static int styleable23_15;
   /**
    * Positions 0 to 6 cover styleable27, from 2130968746 up to 2130969524. Index 4 reads
    * 2130969492, the same value that styleable72 holds at index 1.
    */
   public final static int styleable27_0;
   public final static int styleable74_4;
   public final static int styleable122_2;
   public final static int styleable125_11;
   public final static int styleable125_65;
   public final static int styleable23_16;
   public final static int styleable27_1;
   public final static int styleable74_5;
   public final static int styleable122_3;
   public final static int styleable125_12;
   public final static int styleable125_66;
   /**
    * Positions 0 to 7 cover the eight entries of styleable11. Index 0 reads 16842964, a value that
    * also opens styleable71 and styleable133. Index 3 reads 2130968961, the first of its larger
    * ids, after three smaller ones.
    */
   public final static int styleable11_0;
   public final static int styleable23_17;
   public final static int styleable27_2;
   public final static int styleable74_6;
   public final static int styleable122_4;
   public final static int styleable125_13;
   public final static int styleable11_1;
   public final static int styleable23_18;
   public final static int styleable27_3;
   public final static int styleable74_7;
   public final static int styleable122_5;
   public final static int styleable125_14;
   /**
    * Positions 0 to 2 cover styleable126. Index 0 reads 16842804, and indices 1 and 2 read the
    * consecutive values 2130968973 and 2130968974.
    */
   public final static int styleable126_0;
   public final static int styleable11_2;
   public final static int styleable23_19;
   public final static int styleable27_4;
   public final static int styleable74_8;
   public final static int styleable122_6;
   public final static int styleable125_15;
   public final static int styleable126_1;
   public final static int styleable11_3;
   public final static int styleable23_20;
   public final static int styleable27_5;
   public final static int styleable74_9;
   public final static int styleable122_7;
   public final static int styleable125_16;
   public final static int styleable126_2;
   public final static int styleable11_4;
   public final static int styleable27_6;
   public final static int styleable122_8;
   public final static int styleable125_17;
   public final static int styleable11_5;
   /**
    * The styleable75 positions run from 0 to 7, then 11 and 12. Indices 8, 9 and 10 hold
    * 2130969495, 2130969498 and 2130969552 and have no field. The array has 13 entries, so 12 is
    * its last valid slot.
    */
   public final static int styleable75_0;
   public final static int styleable122_9;
   public final static int styleable125_18;
   public final static int styleable11_6;
   /**
    * The only position declared for the 13-entry styleable25. Indices 0 and 1 hold two smaller ids
    * and index 2 holds 2130968721, so index 3 reads 2130968722.
    */
   public final static int styleable25_3;
   public final static int styleable75_1;
   public final static int styleable122_10;
   public final static int styleable125_19;
   public final static int styleable11_7;
   public final static int styleable29_0;
   public final static int styleable75_2;
   public final static int styleable122_11;
   public final static int styleable125_20;
   /**
    * Reads 16842804 from styleable26. The same value opens styleable16, styleable17, styleable81,
    * styleable126 and styleable128. Among those, only styleable81_0 and styleable126_0 name it
    * through a position.
    */
   public final static int styleable26_0;
   public final static int styleable29_1;
   public final static int styleable75_3;
   /**
    * styleable102 holds a single entry, 2130969314, which is also styleable30[1]. So
    * styleable102_0 and styleable30_1 read the same value from two different arrays.
    */
   public final static int styleable102_0;
   public final static int styleable122_12;
   public final static int styleable125_21;
   public final static int styleable26_1;
   /**
    * Positions 0 to 2 cover styleable70: first 16843296, then the consecutive values 2130969520
    * and 2130969521.
    */
   public final static int styleable70_0;
   public final static int styleable75_4;
   public final static int styleable122_13;
   public final static int styleable125_22;
   /**
    * Positions 0 to 2 cover styleable13, reading the three consecutive values 2130969234,
    * 2130969235 and 2130969236.
    */
   public final static int styleable13_0;
   public final static int styleable26_2;
   /**
    * Positions 0 to 2 cover styleable30, reading 2130968790, 2130969314 and 2130969493. The middle
    * value is also the single entry of styleable102.
    */
   public final static int styleable30_0;
   public final static int styleable70_1;
   public final static int styleable75_5;
   public final static int styleable122_14;
   public final static int styleable125_23;
   public final static int styleable13_1;
   public final static int styleable26_3;
   public final static int styleable30_1;
   public final static int styleable70_2;
   public final static int styleable75_6;
   public final static int styleable122_15;
   public final static int styleable125_24;
   public final static int styleable13_2;
   public final static int styleable26_4;
   public final static int styleable30_2;
   public final static int styleable75_7;
   public final static int styleable122_16;
   public final static int styleable125_25;
   public final static int styleable26_5;
   public final static int styleable71_0;
   public final static int styleable75_11;
   public final static int styleable122_17;
   public final static int styleable125_26;
   public final static int styleable26_6;
   public final static int styleable71_1;
   public final static int styleable75_12;
   /**
    * styleable107 holds a single entry, 2130968680, so 0 is its only valid position.
    */
   public final static int styleable107_0;
   public final static int styleable122_18;
   public final static int styleable125_27;

   /**
    * Each array field is final only as a reference. Its int elements stay writable, so a store
    * such as styleable1[0] = x from any class changes what every later reader sees. The positions
    * declared above hold their meaning only while each array's contents stay in place.
    */
   public final static int[] styleable1;
   public final static int[] styleable2;
   public final static int[] styleable3;
   /**
    * Assigned an empty array in the static block, so it has length 0 and no valid index. No
    * position field here refers to it.
    */
   public final static int[] styleable4;
   public final static int[] styleable5;
   public final static int[] styleable6;
   public final static int[] styleable7;
   public final static int[] styleable8;
   public final static int[] styleable9;
   public final static int[] styleable10;
   public final static int[] styleable11;
   public final static int[] styleable12;
   public final static int[] styleable13;
   public final static int[] styleable14;
   public final static int[] styleable15;
   public final static int[] styleable16;
   public final static int[] styleable17;
   public final static int[] styleable18;
   public final static int[] styleable19;
   public final static int[] styleable20;
   public final static int[] styleable21;
   public final static int[] styleable22;
   public final static int[] styleable23;
   public final static int[] styleable24;
   public final static int[] styleable25;
   public final static int[] styleable26;
   public final static int[] styleable27;
   public final static int[] styleable28;
   public final static int[] styleable29;
   public final static int[] styleable30;
   public final static int[] styleable31;
   public final static int[] styleable32;
   public final static int[] styleable33;
   public final static int[] styleable34;
   public final static int[] styleable35;
   public final static int[] styleable36;
   public final static int[] styleable37;
   public final static int[] styleable38;
   public final static int[] styleable39;
   public final static int[] styleable40;
   public final static int[] styleable41;
   public final static int[] styleable42;
   public final static int[] styleable43;
   public final static int[] styleable44;
   public final static int[] styleable45;
   public final static int[] styleable46;
   public final static int[] styleable47;
   public final static int[] styleable48;
   public final static int[] styleable49;
   public final static int[] styleable50;
   public final static int[] styleable51;
   public final static int[] styleable52;
   public final static int[] styleable53;
   public final static int[] styleable54;
   public final static int[] styleable55;
   public final static int[] styleable56;
   public final static int[] styleable57;
   public final static int[] styleable58;
   public final static int[] styleable59;
   public final static int[] styleable60;
   public final static int[] styleable61;
   public final static int[] styleable62;
   public final static int[] styleable63;
   public final static int[] styleable64;
   public final static int[] styleable65;
   public final static int[] styleable66;
   public final static int[] styleable67;
   public final static int[] styleable68;
   public final static int[] styleable69;
   public final static int[] styleable70;
   public final static int[] styleable71;
   public final static int[] styleable72;
   public final static int[] styleable73;
   public final static int[] styleable74;
   public final static int[] styleable75;
   public final static int[] styleable76;
   public final static int[] styleable77;
   public final static int[] styleable78;
   public final static int[] styleable79;
   public final static int[] styleable80;
   public final static int[] styleable81;
   public final static int[] styleable82;
   public final static int[] styleable83;
   public final static int[] styleable84;
   public final static int[] styleable85;
   public final static int[] styleable86;
   public final static int[] styleable87;
   public final static int[] styleable88;
   public final static int[] styleable89;
   public final static int[] styleable90;
   public final static int[] styleable91;
   public final static int[] styleable92;
   public final static int[] styleable93;
   public final static int[] styleable94;
   public final static int[] styleable95;
   public final static int[] styleable96;
   public final static int[] styleable97;
   public final static int[] styleable98;
   public final static int[] styleable99;
   public final static int[] styleable100;
   public final static int[] styleable101;
   public final static int[] styleable102;
   public final static int[] styleable103;
   public final static int[] styleable104;
   public final static int[] styleable105;
   public final static int[] styleable106;
   public final static int[] styleable107;
   public final static int[] styleable108;
   public final static int[] styleable109;
   public final static int[] styleable110;
   public final static int[] styleable111;
   public final static int[] styleable112;
   public final static int[] styleable113;
   public final static int[] styleable114;
   public final static int[] styleable115;
   public final static int[] styleable116;
   public final static int[] styleable117;
   public final static int[] styleable118;
   public final static int[] styleable119;
   public final static int[] styleable120;
   public final static int[] styleable121;
   public final static int[] styleable122;
   public final static int[] styleable123;
   public final static int[] styleable124;
   public final static int[] styleable125;
   public final static int[] styleable126;
   public final static int[] styleable127;
   public final static int[] styleable128;
   public final static int[] styleable129;
   public final static int[] styleable130;
   public final static int[] styleable131;
   public final static int[] styleable132;
   public final static int[] styleable133;
   public final static int[] styleable134;
   public final static int[] styleable135;

   static {
      // The position assignments come first in the static block. Each one stores a literal and
      // reads no other field, so reordering them changes no value. Each blank final field must
      // still be definitely assigned exactly once before the block ends, or the class does not
      // compile.
      styleable26_7 = 7;
      styleable71_2 = 2;
      styleable122_19 = 19;
      styleable125_28 = 28;
      styleable26_8 = 8;
      styleable71_3 = 3;
      styleable76_0 = 0;
      styleable122_20 = 20;
      styleable125_29 = 29;
      styleable26_9 = 9;
      styleable71_4 = 4;
      styleable76_1 = 1;
      styleable109_0 = 0;
      styleable122_21 = 21;
      styleable125_30 = 30;
      styleable26_10 = 10;
      styleable71_5 = 5;
      styleable76_2 = 2;
      styleable109_1 = 1;
      styleable122_22 = 22;
      styleable125_31 = 31;
      styleable19_0 = 0;
      styleable26_11 = 11;
      styleable71_6 = 6;
      styleable109_2 = 2;
      styleable122_23 = 23;
      styleable125_32 = 32;
      styleable19_1 = 1;
      styleable26_12 = 12;
      styleable71_7 = 7;
      styleable109_3 = 3;
      styleable122_24 = 24;
      styleable125_33 = 33;
      styleable19_2 = 2;
      styleable26_13 = 13;
      styleable71_8 = 8;
      styleable78_0 = 0;
      styleable109_4 = 4;
      styleable122_25 = 25;
      styleable125_34 = 34;
      styleable19_3 = 3;
      styleable26_14 = 14;
      styleable71_9 = 9;
      styleable78_1 = 1;
      styleable109_5 = 5;
      styleable125_35 = 35;
      styleable19_4 = 4;
      styleable26_15 = 15;
      styleable71_10 = 10;
      styleable109_6 = 6;
      styleable123_0 = 0;
      styleable125_36 = 36;
      styleable19_5 = 5;
      styleable26_16 = 16;
      styleable71_11 = 11;
      styleable79_0 = 0;
      styleable109_7 = 7;
      styleable123_1 = 1;
      styleable125_37 = 37;
      styleable19_6 = 6;
      styleable26_17 = 17;
      styleable71_12 = 12;
      styleable79_1 = 1;
      styleable109_8 = 8;
      styleable123_2 = 2;
      styleable125_38 = 38;
      styleable19_7 = 7;
      styleable26_18 = 18;
      styleable71_13 = 13;
      styleable109_9 = 9;
      styleable123_3 = 3;
      styleable125_39 = 39;
      styleable19_8 = 8;
      styleable26_19 = 19;
      styleable71_14 = 14;
      styleable80_0 = 0;
      styleable123_4 = 4;
      styleable125_40 = 40;
      styleable19_9 = 9;
      styleable26_20 = 20;
      styleable45_0 = 0;
      styleable71_15 = 15;
      styleable80_1 = 1;
      styleable123_5 = 5;
      styleable125_41 = 41;
      styleable19_10 = 10;
      styleable26_21 = 21;
      styleable45_1 = 1;
      styleable71_16 = 16;
      styleable80_2 = 2;
      styleable123_6 = 6;
      styleable125_42 = 42;
      styleable19_11 = 11;
      styleable26_22 = 22;
      styleable71_19 = 19;
      styleable123_7 = 7;
      styleable125_43 = 43;
      styleable26_23 = 23;
      styleable71_20 = 20;
      styleable81_0 = 0;
      styleable113_0 = 0;
      styleable123_8 = 8;
      styleable125_44 = 44;
      styleable26_24 = 24;
      styleable47_0 = 0;
      styleable81_1 = 1;
      styleable113_1 = 1;
      styleable123_9 = 9;
      styleable125_45 = 45;
      styleable26_25 = 25;
      styleable72_0 = 0;
      styleable81_2 = 2;
      styleable113_2 = 2;
      styleable123_10 = 10;
      styleable125_46 = 46;
      styleable26_26 = 26;
      styleable48_0 = 0;
      styleable72_1 = 1;
      styleable113_3 = 3;
      styleable123_12 = 12;
      styleable125_47 = 47;
      styleable23_0 = 0;
      styleable26_27 = 27;
      styleable48_1 = 1;
      styleable72_2 = 2;
      styleable113_4 = 4;
      styleable123_14 = 14;
      styleable125_48 = 48;
      styleable23_1 = 1;
      styleable26_28 = 28;
      styleable83_0 = 0;
      styleable113_5 = 5;
      styleable125_49 = 49;
      styleable23_2 = 2;
      styleable26_29 = 29;
      styleable73_1 = 1;
      styleable83_1 = 1;
      styleable113_6 = 6;
      styleable124_0 = 0;
      styleable125_50 = 50;
      styleable23_3 = 3;
      styleable26_30 = 30;
      styleable73_2 = 2;
      styleable83_2 = 2;
      styleable113_7 = 7;
      styleable125_51 = 51;
      styleable23_4 = 4;
      styleable26_31 = 31;
      styleable51_0 = 0;
      styleable73_3 = 3;
      styleable83_3 = 3;
      styleable125_0 = 0;
      styleable125_52 = 52;
      styleable23_5 = 5;
      styleable26_32 = 32;
      styleable51_1 = 1;
      styleable73_4 = 4;
      styleable83_4 = 4;
      styleable125_1 = 1;
      styleable125_53 = 53;
      styleable23_6 = 6;
      styleable26_33 = 33;
      styleable51_2 = 2;
      styleable73_6 = 6;
      styleable125_2 = 2;
      styleable125_54 = 54;
      styleable23_7 = 7;
      styleable26_34 = 34;
      styleable73_7 = 7;
      styleable125_3 = 3;
      styleable125_55 = 55;
      styleable23_8 = 8;
      styleable26_35 = 35;
      styleable73_8 = 8;
      styleable125_4 = 4;
      styleable125_56 = 56;
      styleable23_9 = 9;
      styleable26_36 = 36;
      styleable73_9 = 9;
      styleable125_5 = 5;
      styleable125_59 = 59;
      styleable23_10 = 10;
      styleable26_37 = 37;
      styleable125_6 = 6;
      styleable125_60 = 60;
      styleable23_11 = 11;
      styleable26_39 = 39;
      styleable74_0 = 0;
      styleable125_7 = 7;
      styleable125_61 = 61;
      styleable23_12 = 12;
      styleable26_40 = 40;
      styleable74_1 = 1;
      styleable125_8 = 8;
      styleable125_62 = 62;
      styleable23_13 = 13;
      styleable26_41 = 41;
      styleable74_2 = 2;
      styleable122_0 = 0;
      styleable125_9 = 9;
      styleable125_63 = 63;
      styleable23_14 = 14;
      styleable74_3 = 3;
      styleable122_1 = 1;
      styleable125_10 = 10;
      styleable125_64 = 64;
      styleable23_15 = 15;
      styleable27_0 = 0;
      styleable74_4 = 4;
      styleable122_2 = 2;
      styleable125_11 = 11;
      styleable125_65 = 65;
      styleable23_16 = 16;
      styleable27_1 = 1;
      styleable74_5 = 5;
      styleable122_3 = 3;
      styleable125_12 = 12;
      styleable125_66 = 66;
      styleable11_0 = 0;
      styleable23_17 = 17;
      styleable27_2 = 2;
      styleable74_6 = 6;
      styleable122_4 = 4;
      styleable125_13 = 13;
      styleable11_1 = 1;
      styleable23_18 = 18;
      styleable27_3 = 3;
      styleable74_7 = 7;
      styleable122_5 = 5;
      styleable125_14 = 14;
      styleable126_0 = 0;
      styleable11_2 = 2;
      styleable23_19 = 19;
      styleable27_4 = 4;
      styleable74_8 = 8;
      styleable122_6 = 6;
      styleable125_15 = 15;
      styleable126_1 = 1;
      styleable11_3 = 3;
      styleable23_20 = 20;
      styleable27_5 = 5;
      styleable74_9 = 9;
      styleable122_7 = 7;
      styleable125_16 = 16;
      styleable126_2 = 2;
      styleable11_4 = 4;
      styleable27_6 = 6;
      styleable122_8 = 8;
      styleable125_17 = 17;
      styleable11_5 = 5;
      styleable75_0 = 0;
      styleable122_9 = 9;
      styleable125_18 = 18;
      styleable11_6 = 6;
      styleable25_3 = 3;
      styleable75_1 = 1;
      styleable122_10 = 10;
      styleable125_19 = 19;
      styleable11_7 = 7;
      styleable29_0 = 0;
      styleable75_2 = 2;
      styleable122_11 = 11;
      styleable125_20 = 20;
      styleable26_0 = 0;
      styleable29_1 = 1;
      styleable75_3 = 3;
      styleable102_0 = 0;
      styleable122_12 = 12;
      styleable125_21 = 21;
      styleable26_1 = 1;
      styleable70_0 = 0;
      styleable75_4 = 4;
      styleable122_13 = 13;
      styleable125_22 = 22;
      styleable13_0 = 0;
      styleable26_2 = 2;
      styleable30_0 = 0;
      styleable70_1 = 1;
      styleable75_5 = 5;
      styleable122_14 = 14;
      styleable125_23 = 23;
      styleable13_1 = 1;
      styleable26_3 = 3;
      styleable30_1 = 1;
      styleable70_2 = 2;
      styleable75_6 = 6;
      styleable122_15 = 15;
      styleable125_24 = 24;
      styleable13_2 = 2;
      styleable26_4 = 4;
      styleable30_2 = 2;
      styleable75_7 = 7;
      styleable122_16 = 16;
      styleable125_25 = 25;
      styleable26_5 = 5;
      styleable71_0 = 0;
      styleable75_11 = 11;
      styleable122_17 = 17;
      styleable125_26 = 26;
      styleable26_6 = 6;
      styleable71_1 = 1;
      styleable75_12 = 12;
      styleable107_0 = 0;
      styleable122_18 = 18;
      styleable125_27 = 27;

      // The arrays are built after the positions. Nothing here compares a position with its
      // array's length, so a position past the end fails only when it is used, with
      // ArrayIndexOutOfBoundsException. styleable1 has 29 entries in ascending order, and no
      // position field here names any of them.
      styleable1 = new int[] {
         2130968650,
         2130968657,
         2130968658,
         2130968863,
         2130968864,
         2130968865,
         2130968866,
         2130968867,
         2130968868,
         2130968907,
         2130968929,
         2130968930,
         2130968961,
         2130969071,
         2130969078,
         2130969086,
         2130969087,
         2130969091,
         2130969110,
         2130969131,
         2130969260,
         2130969382,
         2130969438,
         2130969445,
         2130969446,
         2130969566,
         2130969570,
         2130969705,
         2130969718
      };

      // A single entry, 16842931. The same value is index 0 of styleable40, styleable65 and
      // styleable96, none of which has a position field here.
      styleable2 = new int[] {
         16842931
      };

      // A single entry, 16843071. The same value sits at index 0 of styleable25, index 11 of
      // styleable35 and index 3 of styleable125, where styleable125_3 reads it.
      styleable3 = new int[] {
         16843071
      };

      // An array initializer with no elements produces a zero-length array, not null. So
      // styleable4.length is 0, and reading styleable4[0] throws ArrayIndexOutOfBoundsException.
      styleable4 = new int[] {
      };

      styleable5 = new int[] {
         2130968650,
         2130968657,
         2130968800,
         2130969071,
         2130969570,
         2130969718
      };

      styleable6 = new int[] {
         2130968985,
         2130969116
      };

      styleable7 = new int[] {
         16842994,
         2130968714,
         2130968715,
         2130969249,
         2130969250,
         2130969377,
         2130969508,
         2130969522
      };

      // styleable8 and styleable116 hold the same six values in the same order, but each comes
      // from its own array creation expression. They are therefore separate objects, and a write
      // into one leaves the other unchanged.
      styleable8 = new int[] {
         16843036,
         16843156,
         16843157,
         16843158,
         16843532,
         16843533
      };

      styleable9 = new int[] {
         16842960,
         16843161
      };

      styleable10 = new int[] {
         16843161,
         16843849,
         16843850,
         16843851
      };

      styleable11 = new int[] {
         16842964,
         16843919,
         16844096,
         2130968961,
         2130968986,
         2130969238,
         2130969239,
         2130969556
      };

      styleable12 = new int[] {
         2130969550,
         2130969551,
         2130969553,
         2130969554
      };

      styleable13 = new int[] {
         2130969234,
         2130969235,
         2130969236
      };

      styleable14 = new int[] {
         16843033,
         2130969540,
         2130969703,
         2130969704
      };

      styleable15 = new int[] {
         16843074,
         2130969698,
         2130969699,
         2130969700
      };

      styleable16 = new int[] {
         16842804,
         16843117,
         16843118,
         16843119,
         16843120,
         16843666,
         16843667
      };

      styleable17 = new int[] {
         16842804,
         2130968643,
         2130968644,
         2130968645,
         2130968646,
         2130968647,
         2130968942,
         2130968943,
         2130968944,
         2130968945,
         2130968947,
         2130968948,
         2130968949,
         2130968950,
         2130968965,
         2130969016,
         2130969047,
         2130969056,
         2130969158,
         2130969241,
         2130969615,
         2130969670
      };

      styleable18 = new int[] {
         16842839,
         16842926,
         2130968579,
         2130968580,
         2130968581,
         2130968582,
         2130968583,
         2130968584,
         2130968585,
         2130968586,
         2130968587,
         2130968588,
         2130968589,
         2130968590,
         2130968591,
         2130968593,
         2130968594,
         2130968595,
         2130968596,
         2130968597,
         2130968598,
         2130968599,
         2130968600,
         2130968601,
         2130968602,
         2130968603,
         2130968604,
         2130968605,
         2130968606,
         2130968607,
         2130968608,
         2130968609,
         2130968610,
         2130968611,
         2130968615,
         2130968621,
         2130968622,
         2130968623,
         2130968624,
         2130968642,
         2130968688,
         2130968707,
         2130968708,
         2130968709,
         2130968710,
         2130968711,
         2130968717,
         2130968718,
         2130968744,
         2130968754,
         2130968813,
         2130968814,
         2130968815,
         2130968817,
         2130968818,
         2130968819,
         2130968820,
         2130968837,
         2130968839,
         2130968850,
         2130968878,
         2130968926,
         2130968927,
         2130968928,
         2130968932,
         2130968937,
         2130968954,
         2130968955,
         2130968958,
         2130968959,
         2130968960,
         2130969086,
         2130969104,
         2130969245,
         2130969246,
         2130969247,
         2130969248,
         2130969251,
         2130969252,
         2130969253,
         2130969254,
         2130969255,
         2130969256,
         2130969257,
         2130969258,
         2130969259,
         2130969408,
         2130969409,
         2130969410,
         2130969437,
         2130969439,
         2130969453,
         2130969455,
         2130969456,
         2130969457,
         2130969488,
         2130969489,
         2130969490,
         2130969491,
         2130969532,
         2130969533,
         2130969579,
         2130969638,
         2130969640,
         2130969641,
         2130969642,
         2130969644,
         2130969645,
         2130969646,
         2130969647,
         2130969658,
         2130969659,
         2130969720,
         2130969721,
         2130969723,
         2130969724,
         2130969777,
         2130969791,
         2130969792,
         2130969793,
         2130969794,
         2130969795,
         2130969796,
         2130969797,
         2130969798,
         2130969799,
         2130969800
      };

      // Twelve entries, matched by positions 0 to 11. The runs inside it are not gap-free: indices
      // 1 to 5 hold 2130968661, 662, 664, 665 and 666. So no index can be computed from a value.
      styleable19 = new int[] {
         2130968651,
         2130968661,
         2130968662,
         2130968664,
         2130968665,
         2130968666,
         2130969088,
         2130969089,
         2130969326,
         2130969389,
         2130969775,
         2130969776
      };

      styleable20 = new int[] {
         16843065,
         2130969076,
         2130969111,
         2130969338,
         2130969501,
         2130969503,
         2130969733,
         2130969736,
         2130969738
      };

      styleable21 = new int[] {
         2130968659,
         2130968961,
         2130969003,
         2130969004,
         2130969005,
         2130969006,
         2130969007,
         2130969079,
         2130969381,
         2130969401,
         2130969403,
         2130969404
      };

      styleable22 = new int[] {
         16843072,
         2130969125
      };

      // Has 22 entries, but positions here cover only 0 to 20. Index 20 reads 2130969495, and
      // index 21, which holds 2130969498, has no field.
      styleable23 = new int[] {
         16843039,
         16843040,
         16843840,
         2130968659,
         2130968675,
         2130968676,
         2130968677,
         2130968678,
         2130968679,
         2130968681,
         2130968682,
         2130968683,
         2130969062,
         2130969283,
         2130969284,
         2130969285,
         2130969401,
         2130969403,
         2130969404,
         2130969407,
         2130969495,
         2130969498
      };

      styleable24 = new int[] {
         2130968625
      };

      styleable25 = new int[] {
         16843071,
         16843072,
         2130968721,
         2130968722,
         2130968723,
         2130968725,
         2130968726,
         2130968727,
         2130968869,
         2130968870,
         2130968872,
         2130968873,
         2130968875
      };

      // Has 42 entries: seven smaller ids at indices 0 to 6, then 35 larger ones. A position field
      // exists for every index except 38.
      styleable26 = new int[] {
         16842804,
         16842901,
         16842904,
         16842923,
         16843039,
         16843087,
         16843237,
         2130968747,
         2130968748,
         2130968752,
         2130968753,
         2130968755,
         2130968756,
         2130968757,
         2130968759,
         2130968760,
         2130968761,
         2130968762,
         2130968763,
         2130968764,
         2130968765,
         2130968770,
         2130968771,
         2130968772,
         2130968774,
         2130968793,
         2130968794,
         2130968795,
         2130968796,
         2130968797,
         2130968798,
         2130968799,
         2130968975,
         2130969077,
         2130969092,
         2130969096,
         2130969471,
         2130969495,
         2130969498,
         2130969505,
         2130969660,
         2130969679
      };

      styleable27 = new int[] {
         2130968746,
         2130968766,
         2130968767,
         2130968768,
         2130969492,
         2130969523,
         2130969524
      };

      styleable28 = new int[] {
         2130969112,
         2130969114,
         2130969115
      };

      styleable29 = new int[] {
         2130968789,
         2130968792
      };

      styleable30 = new int[] {
         2130968790,
         2130969314,
         2130969493
      };

      styleable31 = new int[] {
         2130968804,
         2130968805,
         2130968806,
         2130968876,
         2130968988,
         2130968989,
         2130968990,
         2130968991,
         2130968992,
         2130968993,
         2130968994,
         2130968995,
         2130969002,
         2130969058,
         2130969329,
         2130969478,
         2130969480,
         2130969557,
         2130969705,
         2130969707,
         2130969708,
         2130969715,
         2130969719
      };

      styleable32 = new int[] {
         2130969172,
         2130969173
      };

      styleable33 = new int[] {
         16843173,
         16843551,
         16844359,
         2130968626,
         2130969154
      };

      styleable34 = new int[] {
         16843015,
         2130968712,
         2130968719,
         2130968720
      };

      // Among the longest arrays here. Its run starting at 2130969174 recurs, with small
      // differences, in styleable36, styleable38 and styleable63. That run starts at index 55 here
      // but at index 16 in styleable63, so an index taken from one of these arrays cannot be used
      // in another. No position field here names any of its entries.
      styleable35 = new int[] {
         16842948,
         16842960,
         16842972,
         16842996,
         16842997,
         16842999,
         16843000,
         16843001,
         16843002,
         16843039,
         16843040,
         16843071,
         16843072,
         16843551,
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843701,
         16843702,
         16843770,
         16843840,
         2130968629,
         2130968630,
         2130968670,
         2130968671,
         2130968672,
         2130968740,
         2130968858,
         2130968859,
         2130968941,
         2130969027,
         2130969028,
         2130969029,
         2130969030,
         2130969031,
         2130969032,
         2130969033,
         2130969034,
         2130969035,
         2130969036,
         2130969037,
         2130969038,
         2130969039,
         2130969041,
         2130969042,
         2130969043,
         2130969044,
         2130969045,
         2130969067,
         2130969174,
         2130969175,
         2130969176,
         2130969177,
         2130969178,
         2130969179,
         2130969180,
         2130969181,
         2130969182,
         2130969183,
         2130969184,
         2130969185,
         2130969186,
         2130969187,
         2130969188,
         2130969189,
         2130969190,
         2130969191,
         2130969192,
         2130969193,
         2130969194,
         2130969195,
         2130969196,
         2130969197,
         2130969198,
         2130969199,
         2130969200,
         2130969201,
         2130969202,
         2130969203,
         2130969204,
         2130969205,
         2130969206,
         2130969207,
         2130969208,
         2130969209,
         2130969210,
         2130969211,
         2130969212,
         2130969213,
         2130969214,
         2130969215,
         2130969216,
         2130969217,
         2130969218,
         2130969219,
         2130969221,
         2130969222,
         2130969223,
         2130969224,
         2130969225,
         2130969226,
         2130969227,
         2130969228,
         2130969229,
         2130969232,
         2130969237,
         2130969371,
         2130969372,
         2130969416,
         2130969423,
         2130969431,
         2130969447,
         2130969448,
         2130969449,
         2130969741,
         2130969743,
         2130969745,
         2130969782
      };

      styleable36 = new int[] {
         16842948,
         16842965,
         16842966,
         16842967,
         16842968,
         16842969,
         16842972,
         16842996,
         16842997,
         16842998,
         16842999,
         16843000,
         16843001,
         16843002,
         16843039,
         16843040,
         16843071,
         16843072,
         16843699,
         16843700,
         16843701,
         16843702,
         16843840,
         16844091,
         16844092,
         2130968670,
         2130968671,
         2130968672,
         2130968740,
         2130968778,
         2130968779,
         2130968780,
         2130968781,
         2130968782,
         2130968855,
         2130968858,
         2130968859,
         2130969027,
         2130969028,
         2130969029,
         2130969030,
         2130969031,
         2130969032,
         2130969033,
         2130969034,
         2130969035,
         2130969036,
         2130969037,
         2130969038,
         2130969039,
         2130969041,
         2130969042,
         2130969043,
         2130969044,
         2130969045,
         2130969067,
         2130969163,
         2130969174,
         2130969175,
         2130969176,
         2130969177,
         2130969178,
         2130969179,
         2130969180,
         2130969181,
         2130969182,
         2130969183,
         2130969184,
         2130969185,
         2130969186,
         2130969187,
         2130969188,
         2130969189,
         2130969190,
         2130969191,
         2130969192,
         2130969193,
         2130969194,
         2130969195,
         2130969196,
         2130969197,
         2130969198,
         2130969199,
         2130969200,
         2130969201,
         2130969202,
         2130969203,
         2130969204,
         2130969205,
         2130969206,
         2130969207,
         2130969208,
         2130969209,
         2130969210,
         2130969211,
         2130969212,
         2130969213,
         2130969214,
         2130969215,
         2130969216,
         2130969217,
         2130969218,
         2130969219,
         2130969221,
         2130969222,
         2130969223,
         2130969224,
         2130969225,
         2130969226,
         2130969227,
         2130969228,
         2130969229,
         2130969232,
         2130969233,
         2130969237
      };

      styleable37 = new int[] {
         2130968861,
         2130969427
      };

      // Like styleable35, this array holds 16843551 to 16843560 in a row. Here, though, 16843189
      // and 16843190 come first at indices 13 and 14. That shifts the run and the entries after it
      // by two: 16843551 is at index 15 here but at index 13 in styleable35.
      styleable38 = new int[] {
         16842948,
         16842960,
         16842972,
         16842996,
         16842997,
         16842999,
         16843000,
         16843001,
         16843002,
         16843039,
         16843040,
         16843071,
         16843072,
         16843189,
         16843190,
         16843551,
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843701,
         16843702,
         16843770,
         16843840,
         2130968629,
         2130968630,
         2130968670,
         2130968671,
         2130968672,
         2130968740,
         2130968854,
         2130968858,
         2130968859,
         2130968924,
         2130968941,
         2130969027,
         2130969028,
         2130969029,
         2130969030,
         2130969031,
         2130969032,
         2130969033,
         2130969034,
         2130969035,
         2130969036,
         2130969037,
         2130969038,
         2130969039,
         2130969041,
         2130969042,
         2130969043,
         2130969044,
         2130969045,
         2130969067,
         2130969174,
         2130969175,
         2130969176,
         2130969177,
         2130969178,
         2130969179,
         2130969180,
         2130969181,
         2130969182,
         2130969183,
         2130969184,
         2130969185,
         2130969186,
         2130969187,
         2130969188,
         2130969189,
         2130969190,
         2130969191,
         2130969193,
         2130969194,
         2130969195,
         2130969196,
         2130969197,
         2130969198,
         2130969199,
         2130969200,
         2130969201,
         2130969202,
         2130969203,
         2130969204,
         2130969205,
         2130969206,
         2130969207,
         2130969208,
         2130969209,
         2130969210,
         2130969211,
         2130969212,
         2130969213,
         2130969214,
         2130969216,
         2130969217,
         2130969218,
         2130969219,
         2130969221,
         2130969222,
         2130969223,
         2130969224,
         2130969225,
         2130969226,
         2130969227,
         2130969228,
         2130969229,
         2130969232,
         2130969237,
         2130969371,
         2130969372,
         2130969416,
         2130969423,
         2130969431,
         2130969449,
         2130969743,
         2130969745
      };

      styleable39 = new int[] {
         2130969153,
         2130969555
      };

      styleable40 = new int[] {
         16842931,
         2130969169,
         2130969170,
         2130969171,
         2130969220,
         2130969230,
         2130969231
      };

      styleable41 = new int[] {
         2130968640,
         2130968901,
         2130968902,
         2130968903,
         2130968904,
         2130968905,
         2130968906,
         2130968908,
         2130968909,
         2130968910,
         2130969335
      };

      styleable42 = new int[] {
         2130968638,
         2130968639,
         2130968667,
         2130968812,
         2130968946,
         2130969061,
         2130969531,
         2130969686
      };

      styleable43 = new int[] {
         2130968961
      };

      styleable44 = new int[] {
         2130968803,
         2130968961,
         2130968996,
         2130969077,
         2130969505,
         2130969518
      };

      styleable45 = new int[] {
         2130968673,
         2130968674
      };

      styleable46 = new int[] {
         16842766,
         2130968659,
         2130968660,
         2130968687,
         2130968961,
         2130968975,
         2130969008,
         2130969009,
         2130969077,
         2130969090,
         2130969328,
         2130969444,
         2130969471,
         2130969495,
         2130969498,
         2130969505,
         2130969770
      };

      styleable47 = new int[] {
         2130968673
      };

      styleable48 = new int[] {
         2130969142,
         2130969243
      };

      styleable49 = new int[] {
         2130969048,
         2130969049,
         2130969050,
         2130969051,
         2130969052,
         2130969053,
         2130969054
      };

      styleable50 = new int[] {
         16844082,
         16844083,
         16844095,
         16844143,
         16844144,
         2130969046,
         2130969055,
         2130969056,
         2130969057,
         2130969750
      };

      styleable51 = new int[] {
         16843017,
         16843264,
         2130969059
      };

      styleable52 = new int[] {
         16842755,
         16842960,
         16842961
      };

      // Its two values, 16842755 and 16842961, are the first and last entries of styleable52,
      // which adds 16842960 between them. So 16842961 is at index 1 here but at index 2 in
      // styleable52.
      styleable53 = new int[] {
         16842755,
         16842961
      };

      styleable54 = new int[] {
         16843165,
         16843166,
         16843169,
         16843170,
         16843171,
         16843172,
         16843265,
         16843275,
         16844048,
         16844049,
         16844050,
         16844051
      };

      styleable55 = new int[] {
         16843173,
         16844052
      };

      styleable56 = new int[] {
         2130968628,
         2130968684,
         2130968705,
         2130968877,
         2130968898,
         2130969105,
         2130969106,
         2130969107,
         2130969108,
         2130969399,
         2130969473,
         2130969474,
         2130969475,
         2130969784
      };

      styleable57 = new int[] {
         2130969283,
         2130969284,
         2130969285,
         2130969401,
         2130969403,
         2130969404,
         2130969407
      };

      styleable58 = new int[] {
         16843551,
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130968900,
         2130969060,
         2130969371,
         2130969373,
         2130969741,
         2130969743,
         2130969745
      };

      styleable59 = new int[] {
         16843551,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130968900,
         2130969060,
         2130969371,
         2130969373,
         2130969743,
         2130969745,
         2130969786,
         2130969787,
         2130969788,
         2130969789,
         2130969790
      };

      styleable60 = new int[] {
         2130968900,
         2130968941,
         2130969060,
         2130969151,
         2130969373,
         2130969416,
         2130969418,
         2130969419,
         2130969420,
         2130969421,
         2130969525,
         2130969743
      };

      styleable61 = new int[] {
         16843551,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130968900,
         2130969060,
         2130969371,
         2130969373,
         2130969743,
         2130969745,
         2130969785,
         2130969786,
         2130969787,
         2130969788,
         2130969789
      };

      styleable62 = new int[] {
         2130969060,
         2130969373,
         2130969374,
         2130969375,
         2130969391,
         2130969393,
         2130969394,
         2130969747,
         2130969748,
         2130969749,
         2130969779,
         2130969780,
         2130969781
      };

      styleable63 = new int[] {
         16842948,
         16842996,
         16842997,
         16842999,
         16843000,
         16843001,
         16843002,
         16843701,
         16843702,
         2130968670,
         2130968671,
         2130968672,
         2130968740,
         2130968858,
         2130968859,
         2130969067,
         2130969174,
         2130969175,
         2130969176,
         2130969177,
         2130969178,
         2130969179,
         2130969180,
         2130969181,
         2130969182,
         2130969183,
         2130969184,
         2130969185,
         2130969186,
         2130969187,
         2130969188,
         2130969189,
         2130969190,
         2130969191,
         2130969192,
         2130969193,
         2130969194,
         2130969195,
         2130969196,
         2130969197,
         2130969198,
         2130969199,
         2130969200,
         2130969201,
         2130969202,
         2130969203,
         2130969204,
         2130969205,
         2130969206,
         2130969207,
         2130969209,
         2130969210,
         2130969211,
         2130969212,
         2130969213,
         2130969214,
         2130969215,
         2130969216,
         2130969217,
         2130969218,
         2130969219,
         2130969221,
         2130969222,
         2130969223,
         2130969224,
         2130969225,
         2130969226,
         2130969227,
         2130969228,
         2130969229,
         2130969232,
         2130969237,
         2130969327,
         2130969331,
         2130969337,
         2130969341
      };

      styleable64 = new int[] {
         16842927,
         16842948,
         16843046,
         16843047,
         16843048,
         2130968930,
         2130968935,
         2130969332,
         2130969504
      };

      styleable65 = new int[] {
         16842931,
         16842996,
         16842997,
         16843137
      };

      styleable66 = new int[] {
         2130969109,
         2130969113
      };

      styleable67 = new int[] {
         16843436,
         16843437
      };

      styleable68 = new int[] {
         2130968652,
         2130968653,
         2130968654,
         2130968655
      };

      styleable69 = new int[] {
         2130969286,
         2130969287,
         2130969288,
         2130969289,
         2130969290,
         2130969291
      };

      styleable70 = new int[] {
         16843296,
         2130969520,
         2130969521
      };

      // Has 21 entries, with positions covering 0 to 16 and 19 to 20. It shares 16843237 at index
      // 5 with styleable26, where it sits at index 6, and with styleable75, where it sits at index
      // 0.
      styleable71 = new int[] {
         16842964,
         16843191,
         16843192,
         16843193,
         16843194,
         16843237,
         2130968659,
         2130968660,
         2130968886,
         2130968961,
         2130969091,
         2130969093,
         2130969094,
         2130969095,
         2130969097,
         2130969098,
         2130969471,
         2130969495,
         2130969498,
         2130969558,
         2130969559
      };

      styleable72 = new int[] {
         2130968745,
         2130969492,
         2130969524
      };

      styleable73 = new int[] {
         16843277,
         2130968913,
         2130968914,
         2130968915,
         2130968916,
         2130969387,
         2130969454,
         2130969801,
         2130969802,
         2130969803
      };

      styleable74 = new int[] {
         16843191,
         16843192,
         16843193,
         16843194,
         2130969123,
         2130969135,
         2130969136,
         2130969143,
         2130969144,
         2130969148
      };

      styleable75 = new int[] {
         16843237,
         2130968724,
         2130968747,
         2130968749,
         2130968750,
         2130968751,
         2130968752,
         2130969471,
         2130969495,
         2130969498,
         2130969552,
         2130969558,
         2130969559
      };

      styleable76 = new int[] {
         2130968719,
         2130968739,
         2130969771
      };

      styleable77 = new int[] {
         2130968931,
         2130968933,
         2130968934,
         2130968936,
         2130969159
      };

      styleable78 = new int[] {
         2130968719,
         2130969771
      };

      styleable79 = new int[] {
         2130969495,
         2130969498
      };

      // Differs from styleable81 only at index 0. Both hold 16844159 at index 1 and 2130969241 at
      // index 2.
      styleable80 = new int[] {
         16843958,
         16844159,
         2130969241
      };

      styleable81 = new int[] {
         16842804,
         16844159,
         2130969241
      };

      styleable82 = new int[] {
         2130968791,
         2130969152
      };

      // Five entries, covered by positions 0 to 4. Index 2 reads 2130969381, which is also index 8
      // of styleable21, an array with no position fields here.
      styleable83 = new int[] {
         2130969261,
         2130969263,
         2130969381,
         2130969567,
         2130969706
      };

      styleable84 = new int[] {
         16842766,
         16842960,
         16843156,
         16843230,
         16843231,
         16843232
      };

      styleable85 = new int[] {
         16842754,
         16842766,
         16842960,
         16843014,
         16843156,
         16843230,
         16843231,
         16843233,
         16843234,
         16843235,
         16843236,
         16843237,
         16843375,
         2130968592,
         2130968612,
         2130968614,
         2130968627,
         2130968862,
         2130969097,
         2130969098,
         2130969390,
         2130969502,
         2130969726
      };

      styleable86 = new int[] {
         16842926,
         16843052,
         16843053,
         16843054,
         16843055,
         16843056,
         16843057,
         2130969443,
         2130969560
      };

      styleable87 = new int[] {
         2130969342,
         2130969343,
         2130969344,
         2130969345,
         2130969346,
         2130969347
      };

      styleable88 = new int[] {
         2130968629,
         2130968630,
         2130968941,
         2130969370,
         2130969372,
         2130969416,
         2130969447,
         2130969448,
         2130969449,
         2130969743
      };

      styleable89 = new int[] {
         2130969392,
         2130969395
      };

      styleable90 = new int[] {
         2130968635,
         2130968899,
         2130969163,
         2130969348,
         2130969371,
         2130969506
      };

      styleable91 = new int[] {
         2130968917,
         2130969164
      };

      styleable92 = new int[] {
         2130969612,
         2130969613,
         2130969614
      };

      styleable93 = new int[] {
         16843093,
         16843097,
         16843173,
         2130969282,
         2130969495
      };

      styleable94 = new int[] {
         2130968659,
         2130968961,
         2130969121,
         2130969122,
         2130969127,
         2130969128,
         2130969132,
         2130969133,
         2130969134,
         2130969146,
         2130969147,
         2130969148,
         2130969157,
         2130969333
      };

      styleable95 = new int[] {
         2130969070,
         2130969130,
         2130969334,
         2130969401,
         2130969407
      };

      styleable96 = new int[] {
         16842931,
         16842964,
         16842973,
         16843039,
         2130968690,
         2130968933,
         2130968934,
         2130968952,
         2130968961,
         2130969070,
         2130969122,
         2130969124,
         2130969126,
         2130969127,
         2130969128,
         2130969129,
         2130969134,
         2130969135,
         2130969136,
         2130969137,
         2130969138,
         2130969139,
         2130969140,
         2130969141,
         2130969145,
         2130969148,
         2130969149,
         2130969333,
         2130969495,
         2130969498,
         2130969561,
         2130969562,
         2130969563,
         2130969564,
         2130969727
      };

      styleable97 = new int[] {
         2130968788,
         2130969610
      };

      styleable98 = new int[] {
         2130968641,
         2130968938,
         2130968939,
         2130968940,
         2130969240,
         2130969323,
         2130969330,
         2130969376,
         2130969385,
         2130969397,
         2130969472,
         2130969535,
         2130969536,
         2130969537,
         2130969538,
         2130969539,
         2130969728,
         2130969729,
         2130969730
      };

      styleable99 = new int[] {
         16843126,
         16843465,
         2130969398
      };

      styleable100 = new int[] {
         2130969549
      };

      styleable101 = new int[] {
         16842972,
         16843551,
         2130969208,
         2130969371,
         2130969782
      };

      styleable102 = new int[] {
         2130969314
      };

      styleable103 = new int[] {
         2130969339,
         2130969774
      };

      styleable104 = new int[] {
         2130969400,
         2130969406
      };

      styleable105 = new int[] {
         16842948,
         16842987,
         16842993,
         2130969010,
         2130969011,
         2130969012,
         2130969013,
         2130969014,
         2130969165,
         2130969469,
         2130969530,
         2130969541
      };

      styleable106 = new int[] {
         2130969117
      };

      styleable107 = new int[] {
         2130968680
      };

      styleable108 = new int[] {
         16842970,
         16843039,
         16843296,
         16843364,
         2130968793,
         2130968853,
         2130968919,
         2130969064,
         2130969099,
         2130969161,
         2130969450,
         2130969451,
         2130969486,
         2130969487,
         2130969565,
         2130969574,
         2130969783
      };

      styleable109 = new int[] {
         2130968881,
         2130968882,
         2130968883,
         2130968884,
         2130968885,
         2130968887,
         2130968888,
         2130968889,
         2130968890,
         2130968891
      };

      styleable110 = new int[] {
         2130968869,
         2130968870,
         2130968871,
         2130968872,
         2130968873,
         2130968874,
         2130968875,
         2130969495,
         2130969498,
         2130969558,
         2130969559
      };

      styleable111 = new int[] {
         16842766,
         16842788,
         16843078,
         16843486,
         16843487,
         2130969068,
         2130969069,
         2130969155,
         2130969156,
         2130969687,
         2130969688,
         2130969689,
         2130969690,
         2130969691,
         2130969695,
         2130969696,
         2130969697,
         2130969701,
         2130969733,
         2130969734,
         2130969735,
         2130969737
      };

      styleable112 = new int[] {
         2130969527,
         2130969528,
         2130969529
      };

      styleable113 = new int[] {
         16843039,
         2130968613,
         2130968632,
         2130968656,
         2130968659,
         2130968660,
         2130968961,
         2130969324
      };

      styleable114 = new int[] {
         16842930,
         16843126,
         16843131,
         16843362,
         2130969438
      };

      styleable115 = new int[] {
         16842960,
         2130968860
      };

      styleable116 = new int[] {
         16843036,
         16843156,
         16843157,
         16843158,
         16843532,
         16843533
      };

      styleable117 = new int[] {
         16843161
      };

      styleable118 = new int[] {
         2130968920
      };

      styleable119 = new int[] {
         16843044,
         16843045,
         16843074,
         2130969507,
         2130969534,
         2130969577,
         2130969578,
         2130969580,
         2130969692,
         2130969693,
         2130969694,
         2130969732,
         2130969739,
         2130969740
      };

      styleable120 = new int[] {
         2130969771
      };

      styleable121 = new int[] {
         16842754,
         16842994,
         16843087
      };

      // Has 26 entries in ascending order. The first 22 are consecutive from 2130969581, and then
      // come 2130969604, 606, 607 and 608. So index 22 reads 2130969604, not 2130969603, and the
      // formula first value plus index holds only up to index 21.
      styleable122 = new int[] {
         2130969581,
         2130969582,
         2130969583,
         2130969584,
         2130969585,
         2130969586,
         2130969587,
         2130969588,
         2130969589,
         2130969590,
         2130969591,
         2130969592,
         2130969593,
         2130969594,
         2130969595,
         2130969596,
         2130969597,
         2130969598,
         2130969599,
         2130969600,
         2130969601,
         2130969602,
         2130969604,
         2130969606,
         2130969607,
         2130969608
      };

      styleable123 = new int[] {
         16842901,
         16842902,
         16842903,
         16842904,
         16842906,
         16842907,
         16843105,
         16843106,
         16843107,
         16843108,
         16843692,
         16844165,
         2130969047,
         2130969056,
         2130969615,
         2130969670
      };

      styleable124 = new int[] {
         2130969665
      };

      // Has 67 entries, the most among arrays with positions here. The pair 2130969495 and
      // 2130969498 sits at indices 57 and 58, the only two indices in it that no position field
      // names.
      styleable125 = new int[] {
         16842766,
         16842906,
         16843039,
         16843071,
         16843088,
         16843095,
         16843098,
         2130968694,
         2130968695,
         2130968696,
         2130968697,
         2130968698,
         2130968699,
         2130968700,
         2130968701,
         2130968702,
         2130968703,
         2130968704,
         2130968892,
         2130968893,
         2130968894,
         2130968895,
         2130968896,
         2130968897,
         2130968967,
         2130968968,
         2130968969,
         2130968970,
         2130968971,
         2130968972,
         2130968977,
         2130968978,
         2130968979,
         2130968980,
         2130968981,
         2130968982,
         2130968983,
         2130968987,
         2130969072,
         2130969073,
         2130969074,
         2130969075,
         2130969082,
         2130969083,
         2130969084,
         2130969085,
         2130969411,
         2130969412,
         2130969413,
         2130969414,
         2130969415,
         2130969424,
         2130969425,
         2130969426,
         2130969440,
         2130969441,
         2130969442,
         2130969495,
         2130969498,
         2130969544,
         2130969545,
         2130969546,
         2130969547,
         2130969548,
         2130969571,
         2130969572,
         2130969573
      };

      styleable126 = new int[] {
         16842804,
         2130968973,
         2130968974
      };

      styleable127 = new int[] {
         16842927,
         16843072,
         2130968713,
         2130968801,
         2130968802,
         2130968863,
         2130968864,
         2130968865,
         2130968866,
         2130968867,
         2130968868,
         2130969260,
         2130969262,
         2130969325,
         2130969333,
         2130969379,
         2130969380,
         2130969438,
         2130969566,
         2130969568,
         2130969569,
         2130969705,
         2130969709,
         2130969710,
         2130969711,
         2130969712,
         2130969713,
         2130969714,
         2130969716,
         2130969717
      };

      styleable128 = new int[] {
         16842804,
         16842904,
         16842965,
         16842998,
         16843071,
         16843072,
         16843087,
         2130968659
      };

      styleable129 = new int[] {
         16843552,
         16843553,
         16843554,
         16843555,
         16843556,
         16843557,
         16843558,
         16843559,
         16843560,
         16843770,
         16843840,
         2130969741
      };

      styleable130 = new int[] {
         16842960,
         2130968648,
         2130968856,
         2130968857,
         2130968956,
         2130969164,
         2130969368,
         2130969416,
         2130969542,
         2130969742,
         2130969744
      };

      styleable131 = new int[] {
         2130968860,
         2130969463,
         2130969464,
         2130969465,
         2130969466
      };

      styleable132 = new int[] {
         16842752,
         16842970,
         2130969402,
         2130969405,
         2130969684
      };

      styleable133 = new int[] {
         16842964,
         2130968659,
         2130968660
      };

      styleable134 = new int[] {
         16842948
      };

      // The last array initialized. Once the static block completes, every position and array
      // field has been assigned. None of its three entries is named by a position field here.
      styleable135 = new int[] {
         16842960,
         16842994,
         16842995
      };

   }
}
