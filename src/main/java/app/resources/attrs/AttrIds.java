package app.resources.attrs;

/**
 * Attribute index constants and attribute ID arrays.
 */
public final class AttrIds {

    // Declare-styleable indices
    public static final int styleIndex1 = 0x0002;
    /**
     * Each styleIndex value is a position inside one of the attribute ID arrays below, not an
     * attribute ID. It only means something with the array it belongs to, which is why small
     * values such as 0x0000 and 0x0001 repeat many times. These are compile-time constants, so
     * javac copies them into the classes that use them. A changed value only reaches those classes
     * once they are recompiled.
     */
    public static final int styleIndex2 = 0x0001;
    public static final int styleIndex3 = 0x0001;
    public static final int styleIndex4 = 0x0014;
    public static final int styleIndex5 = 0x0000;
    public static final int styleIndex6 = 0x0007;
    public static final int styleIndex7 = 0x0010;
    public static final int styleIndex8 = 0x0001;
    public static final int styleIndex9 = 0x0000;
    public static final int styleIndex10 = 0x0003;
    public static final int styleIndex11 = 0x000e;
    public static final int styleIndex12 = 0x0005;
    public static final int styleIndex13 = 0x000d;
    public static final int styleIndex14 = 0x001a;
    public static final int styleIndex15 = 0x0013;
    public static final int styleIndex16 = 0x0001;
    public static final int styleIndex17 = 0x0004;
    /**
     * 0x0075 is 117, past the end of every array here except fontAttrs, which has 133 entries
     * (positions 0 to 0x84). Any index of 0x1e (30) or more can only be used with fontAttrs. An
     * index of 0x1d (29) also needs compatAttrs' 30 entries or fontAttrs.
     */
    public static final int styleIndex18 = 0x0075;
    public static final int styleIndex19 = 0x0003;
    public static final int styleIndex20 = 0x0012;
    public static final int styleIndex21 = 0x0003;
    public static final int styleIndex22 = 0x0004;
    public static final int styleIndex23 = 0x0007;
    public static final int styleIndex24 = 0x0004;
    public static final int styleIndex25 = 0x0000;
    public static final int styleIndex26 = 0x0004;
    public static final int styleIndex27 = 0x0010;
    public static final int styleIndex28 = 0x0000;
    public static final int styleIndex29 = 0x0001;
    public static final int styleIndex30 = 0x0002;
    public static final int styleIndex31 = 0x0001;
    public static final int styleIndex32 = 0x0014;
    public static final int styleIndex33 = 0x0072;
    public static final int styleIndex34 = 0x0006;
    public static final int styleIndex35 = 0x0007;
    public static final int styleIndex36 = 0x0002;
    public static final int styleIndex37 = 0x0001;
    public static final int styleIndex38 = 0x0003;
    public static final int styleIndex39 = 0x000b;
    public static final int styleIndex40 = 0x0002;
    public static final int styleIndex41 = 0x0003;
    public static final int styleIndex42 = 0x0004;
    public static final int styleIndex43 = 0x000c;
    public static final int styleIndex44 = 0x0005;
    public static final int styleIndex45 = 0x0015;
    public static final int styleIndex46 = 0x000d;
    public static final int styleIndex47 = 0x0006;
    public static final int styleIndex48 = 0x0000;
    public static final int styleIndex49 = 0x0003;
    public static final int styleIndex50 = 0x0005;
    public static final int styleIndex51 = 0x0000;
    public static final int styleIndex52 = 0x0008;
    public static final int styleIndex53 = 0x0002;
    public static final int styleIndex54 = 0x0004;
    public static final int styleIndex55 = 0x0000;
    public static final int styleIndex56 = 0x001c;
    public static final int styleIndex57 = 0x0006;
    public static final int styleIndex58 = 0x0000;
    public static final int styleIndex59 = 0x0003;
    public static final int styleIndex60 = 0x0001;
    public static final int styleIndex61 = 0x0004;
    public static final int styleIndex62 = 0x0002;
    public static final int styleIndex63 = 0x0000;
    public static final int styleIndex64 = 0x0000;
    public static final int styleIndex65 = 0x0004;
    public static final int styleIndex66 = 0x0003;
    public static final int styleIndex67 = 0x0010;
    public static final int styleIndex68 = 0x0004;
    public static final int styleIndex69 = 0x0012;
    public static final int styleIndex70 = 0x0011;
    public static final int styleIndex71 = 0x0001;
    public static final int styleIndex72 = 0x0074;
    public static final int styleIndex73 = 0x0005;
    public static final int styleIndex74 = 0x0002;
    public static final int styleIndex75 = 0x000b;
    public static final int styleIndex76 = 0x0001;
    public static final int styleIndex77 = 0x000e;
    public static final int styleIndex78 = 0x0005;
    public static final int styleIndex79 = 0x0007;
    public static final int styleIndex80 = 0x000c;
    public static final int styleIndex81 = 0x0007;
    public static final int styleIndex82 = 0x0008;
    public static final int styleIndex83 = 0x000f;
    public static final int styleIndex84 = 0x000f;
    public static final int styleIndex85 = 0x0019;
    public static final int styleIndex86 = 0x0006;
    public static final int styleIndex87 = 0x0012;
    public static final int styleIndex88 = 0x0003;
    public static final int styleIndex89 = 0x0008;
    public static final int styleIndex90 = 0x000f;
    public static final int styleIndex91 = 0x000a;
    public static final int styleIndex92 = 0x0000;
    public static final int styleIndex93 = 0x0003;
    public static final int styleIndex94 = 0x0001;
    public static final int styleIndex95 = 0x0000;
    public static final int styleIndex96 = 0x0001;
    public static final int styleIndex97 = 0x0002;
    public static final int styleIndex98 = 0x0009;
    public static final int styleIndex99 = 0x0002;
    public static final int styleIndex100 = 0x0003;
    public static final int styleIndex101 = 0x000a;
    public static final int styleIndex102 = 0x0001;
    public static final int styleIndex103 = 0x000f;
    public static final int styleIndex104 = 0x000c;
    public static final int styleIndex105 = 0x0076;
    public static final int styleIndex106 = 0x0019;
    public static final int styleIndex107 = 0x0002;
    public static final int styleIndex108 = 0x0000;
    public static final int styleIndex109 = 0x0009;
    public static final int styleIndex110 = 0x0000;
    public static final int styleIndex111 = 0x0002;
    public static final int styleIndex112 = 0x0003;
    public static final int styleIndex113 = 0x000f;
    public static final int styleIndex114 = 0x007c;
    public static final int styleIndex115 = 0x0006;
    public static final int styleIndex116 = 0x000d;
    public static final int styleIndex117 = 0x000d;
    public static final int styleIndex118 = 0x0006;
    public static final int styleIndex119 = 0x0000;
    public static final int styleIndex120 = 0x0000;
    public static final int styleIndex121 = 0x0000;
    public static final int styleIndex122 = 0x001a;
    public static final int styleIndex123 = 0x0016;
    public static final int styleIndex124 = 0x0003;
    public static final int styleIndex125 = 0x000a;
    public static final int styleIndex126 = 0x0004;
    public static final int styleIndex127 = 0x0000;
    public static final int styleIndex128 = 0x0002;
    public static final int styleIndex129 = 0x000b;
    public static final int styleIndex130 = 0x0073;
    public static final int styleIndex131 = 0x0008;
    public static final int styleIndex132 = 0x0018;
    public static final int styleIndex133 = 0x0011;
    public static final int styleIndex134 = 0x001b;
    public static final int styleIndex135 = 0x0005;
    public static final int styleIndex136 = 0x0002;
    public static final int styleIndex137 = 0x0011;
    public static final int styleIndex138 = 0x0078;
    public static final int styleIndex139 = 0x0000;
    public static final int styleIndex140 = 0x0017;
    public static final int styleIndex141 = 0x000a;
    public static final int styleIndex142 = 0x0001;
    public static final int styleIndex143 = 0x0005;
    public static final int styleIndex144 = 0x0000;
    public static final int styleIndex145 = 0x000e;
    public static final int styleIndex146 = 0x001c;
    public static final int styleIndex147 = 0x0013;
    public static final int styleIndex148 = 0x0004;
    public static final int styleIndex149 = 0x007b;
    public static final int styleIndex150 = 0x0009;
    public static final int styleIndex151 = 0x000a;
    public static final int styleIndex152 = 0x0001;
    public static final int styleIndex153 = 0x0005;
    public static final int styleIndex154 = 0x0015;
    public static final int styleIndex155 = 0x0016;
    public static final int styleIndex156 = 0x0009;
    public static final int styleIndex157 = 0x000b;
    public static final int styleIndex158 = 0x001d;
    public static final int styleIndex159 = 0x0000;
    public static final int styleIndex160 = 0x0006;
    public static final int styleIndex161 = 0x0009;
    public static final int styleIndex162 = 0x0001;
    public static final int styleIndex163 = 0x0000;
    public static final int styleIndex164 = 0x001b;
    public static final int styleIndex165 = 0x000c;
    public static final int styleIndex166 = 0x0005;
    public static final int styleIndex167 = 0x0005;
    public static final int styleIndex168 = 0x0007;
    public static final int styleIndex169 = 0x0002;
    public static final int styleIndex170 = 0x000d;
    public static final int styleIndex171 = 0x0000;
    public static final int styleIndex172 = 0x000e;
    public static final int styleIndex173 = 0x000a;
    public static final int styleIndex174 = 0x0007;
    public static final int styleIndex175 = 0x0008;
    public static final int styleIndex176 = 0x0001;
    public static final int styleIndex177 = 0x0002;
    public static final int styleIndex178 = 0x0002;
    public static final int styleIndex179 = 0x0002;
    public static final int styleIndex180 = 0x000c;
    public static final int styleIndex181 = 0x0003;
    public static final int styleIndex182 = 0x000b;
    public static final int styleIndex183 = 0x000e;
    public static final int styleIndex184 = 0x0002;
    public static final int styleIndex185 = 0x0003;
    public static final int styleIndex186 = 0x0011;
    public static final int styleIndex187 = 0x0000;
    public static final int styleIndex188 = 0x0016;
    public static final int styleIndex189 = 0x0001;
    public static final int styleIndex190 = 0x0004;
    /**
     * 0x0054 is 84, so like the 0x7x values this one only fits within fontAttrs.
     */
    public static final int styleIndex191 = 0x0054;
    public static final int styleIndex192 = 0x007a;
    public static final int styleIndex193 = 0x0079;
    public static final int styleIndex194 = 0x0077;
    public static final int styleIndex195 = 0x0008;
    public static final int styleIndex196 = 0x000c;
    public static final int styleIndex197 = 0x0003;
    public static final int styleIndex198 = 0x000e;
    public static final int styleIndex199 = 0x0001;
    public static final int styleIndex200 = 0x0005;
    public static final int styleIndex201 = 0x0007;
    public static final int styleIndex202 = 0x000d;
    public static final int styleIndex203 = 0x0014;

    // Attribute ID arrays
    public static final int[] themeAttrs = {
            2130903101, 2130903108, 2130903109, 2130903264, 2130903265, 2130903266, 2130903267,
            2130903268, 2130903269, 2130903305, 2130903340, 2130903341, 2130903365, 2130903445, 2130903451,
            2130903462, 2130903463, 2130903465, 2130903475, 2130903488, 2130903595, 2130903651, 2130903694,
            2130903698, 2130903699, 2130903782, 2130903785, 2130903861, 2130903871
    };

    /**
     * IDs from 16842752 (0x01010000) upward are platform attributes, for example 16842931 is
     * 0x010100B3. IDs from 2130903040 (0x7F030000) upward are attributes of the app's own package.
     * A one-element array like this one is only valid at index 0.
     */
    public static final int[] androidPaddingAttrs = {
            16842931
    };

    /**
     * A single platform ID, so only index 0 is valid.
     */
    public static final int[] androidWidthAttrs = {
            16843071
    };

    /**
     * The same ID sits at different positions in different arrays. For example 2130903785 is at 26
     * in themeAttrs but at 4 here. A position read from one array cannot be reused for another.
     */
    public static final int[] buttonAttrs = {
            2130903101, 2130903108, 2130903229, 2130903445, 2130903785, 2130903871
    };

    /**
     * Every array keeps its IDs in ascending order, which is the order obtainStyledAttributes
     * expects. Platform IDs are numerically smaller, so they always come before app IDs, as
     * 16842994 does here. Inserting or removing an entry shifts the position of every later entry,
     * so any styleIndex constant pointing past that spot must change with it.
     */
    public static final int[] cardAttrs = {
            16842994, 2130903175, 2130903176, 2130903584, 2130903585, 2130903648, 2130903740,
            2130903742
    };

    /**
     * Four entries: one platform ID at 0, then three app IDs.
     */
    public static final int[] chipAttrs = {
            16843033, 2130903755, 2130903859, 2130903860
    };

    /**
     * Four entries: one platform ID at 0, then three app IDs.
     */
    public static final int[] dialogAttrs = {
            16843074, 2130903856, 2130903857, 2130903858
    };

    /**
     * All seven IDs are platform attributes, so a lookup here never depends on the app's own
     * attribute IDs.
     */
    public static final int[] swipeAttrs = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * 21 entries, so valid positions are 0 to 0x14. 16842804 at position 0 is the only platform
     * ID.
     */
    public static final int[] editTextAttrs = {
            16842804, 2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 2130903349,
            2130903350, 2130903351, 2130903352, 2130903354, 2130903355, 2130903356, 2130903357, 2130903406,
            2130903429, 2130903438, 2130903507, 2130903578, 2130903821, 2130903848
    };

    /**
     * 133 entries: two platform IDs at positions 0 and 1, then 131 app IDs. For example 2130903041
     * (0x7F030001) is at position 2. This is the only array long enough for the large index
     * constants above.
     */
    public static final int[] fontAttrs = {
            16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046,
            2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055,
            2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063,
            2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071,
            2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903094, 2130903152, 2130903168,
            2130903169, 2130903170, 2130903171, 2130903172, 2130903177, 2130903178, 2130903192, 2130903199,
            2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903248,
            2130903249, 2130903255, 2130903277, 2130903334, 2130903335, 2130903336, 2130903342, 2130903344,
            2130903359, 2130903360, 2130903362, 2130903363, 2130903364, 2130903462, 2130903474, 2130903580,
            2130903581, 2130903582, 2130903583, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590,
            2130903591, 2130903592, 2130903593, 2130903594, 2130903672, 2130903673, 2130903674, 2130903693,
            2130903695, 2130903702, 2130903704, 2130903705, 2130903706, 2130903722, 2130903723, 2130903724,
            2130903725, 2130903752, 2130903753, 2130903789, 2130903832, 2130903834, 2130903835, 2130903836,
            2130903838, 2130903839, 2130903840, 2130903841, 2130903844, 2130903845, 2130903888, 2130903889,
            2130903890, 2130903891, 2130903909, 2130903957, 2130903958, 2130903959, 2130903960, 2130903961,
            2130903962, 2130903963, 2130903964, 2130903965, 2130903966
    };

    /**
     * A single app ID, so only index 0 is valid.
     */
    public static final int[] gridAttrs = {
            2130903081
    };

    /**
     * Four entries: one platform ID at 0, then three app IDs.
     */
    public static final int[] imageAttrs = {
            16843015, 2130903173, 2130903179, 2130903180
    };

    /**
     * Nine entries: five platform IDs at 0 to 4, and app IDs at 5 to 8.
     */
    public static final int[] listAttrs = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903341, 2130903343, 2130903628,
            2130903733
    };

    /**
     * Four platform IDs only, positions 0 to 3.
     */
    public static final int[] menuAttrs = {
            16842931, 16842996, 16842997, 16843137
    };

    /**
     * Two platform IDs only, positions 0 and 1.
     */
    public static final int[] progressAttrs = {
            16843436, 16843437
    };

    /**
     * Six platform IDs only, positions 0 to 5.
     */
    public static final int[] scrollAttrs = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * 23 entries: 13 platform IDs at positions 0 to 12, then 10 app IDs at 13 to 22 (0x16).
     */
    public static final int[] spinnerAttrs = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903054, 2130903072, 2130903074, 2130903083, 2130903263,
            2130903471, 2130903472, 2130903659, 2130903732, 2130903892
    };

    /**
     * Nine entries; 16842926 at position 0 also appears in fontAttrs at position 1.
     */
    public static final int[] switchAttrs = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903696,
            2130903780
    };

    /**
     * Three entries; 16843126 is also in viewAttrs, at position 1 there.
     */
    public static final int[] tabAttrs = {
            16843126, 16843465, 2130903666
    };

    /**
     * Two app IDs only, positions 0 and 1.
     */
    public static final int[] textAttrs = {
            2130903668, 2130903671
    };

    /**
     * 17 entries: four platform IDs, then 13 app IDs, so positions run 0 to 0x10.
     */
    public static final int[] toolbarAttrs = {
            16842970, 16843039, 16843296, 16843364, 2130903222, 2130903256, 2130903322, 2130903443,
            2130903473, 2130903510, 2130903700, 2130903701, 2130903720, 2130903721, 2130903781, 2130903786,
            2130903911
    };

    /**
     * Five entries; 2130903694 here at position 4 is at position 22 in themeAttrs.
     */
    public static final int[] viewAttrs = {
            16842930, 16843126, 16843131, 16843362, 2130903694
    };

    /**
     * 16 entries: 12 platform IDs, then the four app IDs at positions 12 to 15 (0x0c to 0x0f).
     */
    public static final int[] windowAttrs = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903429, 2130903438, 2130903821, 2130903848
    };

    /**
     * 30 entries (positions 0 to 0x1d), the longest array after fontAttrs. 16843072 is at position
     * 1, and the app IDs start at position 2.
     */
    public static final int[] compatAttrs = {
            16842927, 16843072, 2130903174, 2130903230, 2130903231, 2130903264, 2130903265, 2130903266,
            2130903267, 2130903268, 2130903269, 2130903595, 2130903596, 2130903622, 2130903629, 2130903649,
            2130903650, 2130903694, 2130903782, 2130903783, 2130903784, 2130903861, 2130903863, 2130903864,
            2130903865, 2130903866, 2130903867, 2130903868, 2130903869, 2130903870
    };

    /**
     * Five entries; 16842752 (0x01010000) is the lowest platform ID in this file and sits first.
     */
    public static final int[] coordinatorAttrs = {
            16842752, 16842970, 2130903669, 2130903670, 2130903850
    };

    /**
     * Three entries: one platform ID at 0, then two app IDs.
     */
    public static final int[] rippleAttrs = {
            16842964, 2130903110, 2130903111
    };

    /**
     * Three platform IDs; 16842994 is also at position 0 of cardAttrs.
     */
    public static final int[] miscAttrs = {
            16842960, 16842994, 16842995
    };
}
