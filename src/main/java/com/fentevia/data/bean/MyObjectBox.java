package com.fentevia.data.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds the schema for twelve entities. The list in builder() and the blocks in getModel() name
 * the same twelve entities in the same alphabetical order. Adding or removing an entity means
 * changing both places.
 */
public class MyObjectBox {
    /**
     * Every call builds a new BoxStoreBuilder and runs getModel() again, so nothing is cached
     * between calls. Callers that want a single store must keep their own reference to it.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // One __INSTANCE per entity, in the same order as the entity blocks in getModel(). The
        // GPSSport_ line pairs with the "GPSSport" block, and so on down to Temperature_.
        builder.c(GPSSport_.__INSTANCE);
        builder.c(GPSSportTrack_.__INSTANCE);
        builder.c(HeartRate_.__INSTANCE);
        builder.c(Oxygen_.__INSTANCE);
        builder.c(Pressure_.__INSTANCE);
        builder.c(Remind_.__INSTANCE);
        builder.c(Sleep_.__INSTANCE);
        builder.c(Sport_.__INSTANCE);
        builder.c(SportHeartRate_.__INSTANCE);
        builder.c(SportSpeed_.__INSTANCE);
        builder.c(Steps_.__INSTANCE);
        builder.c(Temperature_.__INSTANCE);
        return builder;
    }

    /**
     * Produces the byte array that builder() hands to the BoxStoreBuilder constructor. The numbers
     * below refer to one another across blocks, so changing one side of a matching pair alone
     * breaks the match.
     */
    private static byte[] getModel() {
        // All entity builders below are created with modelBuilder.new, which binds each one to
        // this instance. The bytes returned at the end therefore reflect every block added here.
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.c();
        modelBuilder.d();
        modelBuilder.e();

        // Each entity block keeps the same order: the constructor, then e, f and d, then its
        // properties, and it closes with c() before the next block starts. GPSSport shows the full
        // pattern.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.new EntityBuilder("GPSSport");
        // The first argument to e() is distinct across all twelve blocks, from 2 (Steps) to 13
        // (GPSSportTrack). A new block must not reuse one of these numbers.
        entityBuilder.e(12, 7904962604776265866L);
        // The pair passed to f() repeats the c() pair of the property with the highest first
        // number in this entity. Here that is totalKmTime, c(22, 6472370915735242094L). The
        // highest number is not the last property listed, because reserve0 is declared last with
        // 18.
        entityBuilder.f(22, 6472370915735242094L);
        entityBuilder.d();
        // Every entity's "id" property uses g(6, ...) with c(1, ...) and b(5). The value 5 appears
        // on no other property in the file.
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.g(6, "id");
        propertyBuilder.c(1, 1605314173438452885L);
        propertyBuilder.b(5);
        // A d() call appears on exactly the properties whose b() value is 12 or 2048. Properties
        // with b(4), and those with no b() call, never get one. The value 2048 is used only
        // together with g(9, ...).
        ModelBuilder.PropertyBuilder propertyBuilder2 = entityBuilder.g(9, "mid");
        propertyBuilder2.c(2, 3607910562076390662L);
        propertyBuilder2.b(2048);
        // The first argument to d() is distinct across the whole model, not just within one
        // entity. The largest in use is 84, on GPSSport.dateDay. Numbers are not contiguous, so a
        // new value must be checked against every d() call in this method.
        propertyBuilder2.d(76, 3221551881897910606L);
        // "upload" always uses g(1, ...) with b(12), and therefore always has a d() call.
        ModelBuilder.PropertyBuilder propertyBuilder3 = entityBuilder.g(1, "upload");
        propertyBuilder3.c(3, 8845199975448868032L);
        propertyBuilder3.b(12);
        propertyBuilder3.d(77, 4899006552486274021L);
        ModelBuilder.PropertyBuilder propertyBuilder4 = entityBuilder.g(9, "bleAddress");
        propertyBuilder4.c(4, 931166076175349378L);
        propertyBuilder4.b(2048);
        propertyBuilder4.d(78, 9123959780373898900L);
        ModelBuilder.PropertyBuilder propertyBuilder5 = entityBuilder.g(9, "dateStr");
        propertyBuilder5.c(5, 1902430464584515724L);
        propertyBuilder5.b(2048);
        propertyBuilder5.d(79, 4725824414527377712L);
        ModelBuilder.PropertyBuilder propertyBuilder6 = entityBuilder.g(5, "dateYear");
        propertyBuilder6.c(6, 4140221417209184998L);
        propertyBuilder6.b(12);
        propertyBuilder6.d(80, 1142942996717115544L);
        ModelBuilder.PropertyBuilder propertyBuilder7 = entityBuilder.g(5, "dateMonth");
        propertyBuilder7.c(7, 5381328163628434689L);
        propertyBuilder7.b(12);
        propertyBuilder7.d(81, 8006363493939903815L);
        ModelBuilder.PropertyBuilder propertyBuilder8 = entityBuilder.g(5, "dateWeek");
        propertyBuilder8.c(8, 6201768863656441275L);
        propertyBuilder8.b(12);
        propertyBuilder8.d(82, 9015731277134020743L);
        ModelBuilder.PropertyBuilder propertyBuilder9 = entityBuilder.g(5, "dateDay");
        // The c() numbers within an entity follow no declaration order. dateDay takes 19 while its
        // neighbours take 8 and 9, so read the numbers rather than the position when finding the
        // highest one.
        propertyBuilder9.c(19, 8284145744463275010L);
        propertyBuilder9.b(12);
        // 84 is the highest d() number in the model, although GPSSportTrack's startTimeStamp, with
        // 83, appears in a later block.
        propertyBuilder9.d(84, 8397766059115489902L);
        ModelBuilder.PropertyBuilder propertyBuilder10 = entityBuilder.g(5, "timeStamp");
        propertyBuilder10.c(9, 3828103498392733268L);
        propertyBuilder10.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder11 = entityBuilder.g(5, "totalTime");
        propertyBuilder11.c(20, 8841093296459804110L);
        propertyBuilder11.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder12 = entityBuilder.g(8, "totalDistance");
        propertyBuilder12.c(11, 7647147880909984439L);
        propertyBuilder12.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder13 = entityBuilder.g(5, "totalCalorie");
        propertyBuilder13.c(12, 7277771128271190705L);
        propertyBuilder13.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder14 = entityBuilder.g(5, "totalKmTime");
        propertyBuilder14.c(22, 6472370915735242094L);
        propertyBuilder14.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder15 = entityBuilder.g(5, "totalSteps");
        propertyBuilder15.c(21, 1297735562048178064L);
        propertyBuilder15.b(4);
        // Properties named reserve0, reserve1 and data (apart from Sport's reserve1) take only g()
        // and c(), chained on the returned builder. They never get a b() or d() call.
        entityBuilder.g(9, "reserve0").c(18, 6848389980275434161L);
        entityBuilder.c();

        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.new EntityBuilder("GPSSportTrack");
        entityBuilder2.e(13, 109909700507639070L);
        // Matches latitude's c(4, 2839204701625644944L), the highest-numbered of this entity's
        // four properties.
        entityBuilder2.f(4, 2839204701625644944L);
        entityBuilder2.d();
        ModelBuilder.PropertyBuilder propertyBuilder16 = entityBuilder2.g(6, "id");
        propertyBuilder16.c(1, 8158025082582335511L);
        propertyBuilder16.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder17 = entityBuilder2.g(5, "startTimeStamp");
        propertyBuilder17.c(2, 7634318053219954962L);
        propertyBuilder17.b(12);
        // Spelled startTimeStamp and typed g(5, ...) here. The Sport, SportHeartRate and
        // SportSpeed entities use startTimestamp with g(6, ...) instead. The two are separate
        // properties, so names cannot be copied between blocks without checking the type.
        propertyBuilder17.d(83, 4066227470527956932L);
        ModelBuilder.PropertyBuilder propertyBuilder18 = entityBuilder2.g(8, "longitude");
        propertyBuilder18.c(3, 7838626034070487416L);
        propertyBuilder18.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder19 = entityBuilder2.g(8, "latitude");
        propertyBuilder19.c(4, 2839204701625644944L);
        propertyBuilder19.b(4);
        entityBuilder2.c();

        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.new EntityBuilder("HeartRate");
        entityBuilder3.e(3, 3008797173839287813L);
        // Matches reserve1's c(14, 1305927507198418411L). HeartRate, Oxygen, Pressure and Sleep
        // share this layout, with reserve1 carrying their highest number.
        entityBuilder3.f(14, 1305927507198418411L);
        entityBuilder3.d();
        ModelBuilder.PropertyBuilder propertyBuilder20 = entityBuilder3.g(6, "id");
        propertyBuilder20.c(1, 1982120784842404768L);
        propertyBuilder20.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder21 = entityBuilder3.g(9, "mid");
        propertyBuilder21.c(2, 3597612641863065789L);
        propertyBuilder21.b(2048);
        propertyBuilder21.d(40, 5852923318943571147L);
        ModelBuilder.PropertyBuilder propertyBuilder22 = entityBuilder3.g(1, "upload");
        propertyBuilder22.c(3, 9156708144393893228L);
        propertyBuilder22.b(12);
        propertyBuilder22.d(41, 1516820214416556971L);
        ModelBuilder.PropertyBuilder propertyBuilder23 = entityBuilder3.g(9, "bleAddress");
        propertyBuilder23.c(4, 1403464285486223924L);
        propertyBuilder23.b(2048);
        propertyBuilder23.d(15, 8135808829777530427L);
        ModelBuilder.PropertyBuilder propertyBuilder24 = entityBuilder3.g(9, "date");
        propertyBuilder24.c(5, 1838070364186489718L);
        propertyBuilder24.b(2048);
        propertyBuilder24.d(16, 6767250110058688867L);
        ModelBuilder.PropertyBuilder propertyBuilder25 = entityBuilder3.g(5, "dateYear");
        propertyBuilder25.c(6, 8793870516228824769L);
        propertyBuilder25.b(12);
        propertyBuilder25.d(17, 6030689873040231481L);
        ModelBuilder.PropertyBuilder propertyBuilder26 = entityBuilder3.g(5, "dateMonth");
        propertyBuilder26.c(7, 4596086706116162444L);
        propertyBuilder26.b(12);
        propertyBuilder26.d(18, 7433337010592514920L);
        ModelBuilder.PropertyBuilder propertyBuilder27 = entityBuilder3.g(5, "dateWeek");
        propertyBuilder27.c(8, 6379988688706021157L);
        propertyBuilder27.b(12);
        propertyBuilder27.d(19, 6883520377969731814L);
        ModelBuilder.PropertyBuilder propertyBuilder28 = entityBuilder3.g(5, "dateDay");
        propertyBuilder28.c(9, 4473669349140755404L);
        propertyBuilder28.b(12);
        propertyBuilder28.d(20, 7604761198542037651L);
        ModelBuilder.PropertyBuilder propertyBuilder29 = entityBuilder3.g(5, "timestamp");
        propertyBuilder29.c(10, 4798459953923485033L);
        propertyBuilder29.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder30 = entityBuilder3.g(5, "value");
        propertyBuilder30.c(11, 6880263179131104231L);
        propertyBuilder30.b(4);
        entityBuilder3.g(9, "data").c(12, 8286624972528639087L);
        entityBuilder3.g(9, "reserve0").c(13, 8782779597279305221L);
        entityBuilder3.g(9, "reserve1").c(14, 1305927507198418411L);
        entityBuilder3.c();

        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.new EntityBuilder("Oxygen");
        entityBuilder4.e(4, 4301223709388091912L);
        entityBuilder4.f(14, 2520194524475994306L);
        entityBuilder4.d();
        ModelBuilder.PropertyBuilder propertyBuilder31 = entityBuilder4.g(6, "id");
        propertyBuilder31.c(1, 1409138599363163463L);
        propertyBuilder31.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder32 = entityBuilder4.g(9, "mid");
        propertyBuilder32.c(2, 1804142345509358188L);
        propertyBuilder32.b(2048);
        propertyBuilder32.d(42, 5874076337216997752L);
        ModelBuilder.PropertyBuilder propertyBuilder33 = entityBuilder4.g(1, "upload");
        propertyBuilder33.c(3, 54927175938146481L);
        propertyBuilder33.b(12);
        propertyBuilder33.d(43, 2609881797009502046L);
        ModelBuilder.PropertyBuilder propertyBuilder34 = entityBuilder4.g(9, "bleAddress");
        propertyBuilder34.c(4, 4405700290133858429L);
        propertyBuilder34.b(2048);
        propertyBuilder34.d(21, 7082719897289436339L);
        ModelBuilder.PropertyBuilder propertyBuilder35 = entityBuilder4.g(9, "date");
        propertyBuilder35.c(5, 727948677581092997L);
        propertyBuilder35.b(2048);
        propertyBuilder35.d(22, 2649091631814793684L);
        ModelBuilder.PropertyBuilder propertyBuilder36 = entityBuilder4.g(5, "dateYear");
        propertyBuilder36.c(6, 497304753185574900L);
        propertyBuilder36.b(12);
        propertyBuilder36.d(23, 1838606028119499008L);
        ModelBuilder.PropertyBuilder propertyBuilder37 = entityBuilder4.g(5, "dateMonth");
        propertyBuilder37.c(7, 4671011112432437772L);
        propertyBuilder37.b(12);
        propertyBuilder37.d(24, 8087536457879418315L);
        ModelBuilder.PropertyBuilder propertyBuilder38 = entityBuilder4.g(5, "dateWeek");
        propertyBuilder38.c(8, 8003200793801716053L);
        propertyBuilder38.b(12);
        propertyBuilder38.d(25, 1362234475303172280L);
        ModelBuilder.PropertyBuilder propertyBuilder39 = entityBuilder4.g(5, "dateDay");
        propertyBuilder39.c(9, 6659799916247557018L);
        propertyBuilder39.b(12);
        propertyBuilder39.d(26, 7603271680877550103L);
        ModelBuilder.PropertyBuilder propertyBuilder40 = entityBuilder4.g(5, "timestamp");
        propertyBuilder40.c(10, 825678120869638493L);
        propertyBuilder40.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder41 = entityBuilder4.g(5, "value");
        propertyBuilder41.c(11, 1476972935111162571L);
        propertyBuilder41.b(4);
        entityBuilder4.g(9, "data").c(12, 435920270437027794L);
        entityBuilder4.g(9, "reserve0").c(13, 1137101639674427735L);
        entityBuilder4.g(9, "reserve1").c(14, 2520194524475994306L);
        entityBuilder4.c();

        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.new EntityBuilder("Pressure");
        entityBuilder5.e(5, 1210512949228023403L);
        // Pressure has two value columns, lowValue and highValue, which pushes data, reserve0 and
        // reserve1 up by one. Here the f() pair matches reserve1 at 15 instead of 14.
        entityBuilder5.f(15, 3496293896072823407L);
        entityBuilder5.d();
        ModelBuilder.PropertyBuilder propertyBuilder42 = entityBuilder5.g(6, "id");
        propertyBuilder42.c(1, 7993040940315135382L);
        propertyBuilder42.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder43 = entityBuilder5.g(9, "mid");
        propertyBuilder43.c(2, 6068178201053392937L);
        propertyBuilder43.b(2048);
        propertyBuilder43.d(44, 4624131780870292666L);
        ModelBuilder.PropertyBuilder propertyBuilder44 = entityBuilder5.g(1, "upload");
        propertyBuilder44.c(3, 1964399234782608127L);
        propertyBuilder44.b(12);
        propertyBuilder44.d(45, 4389484607524637759L);
        ModelBuilder.PropertyBuilder propertyBuilder45 = entityBuilder5.g(9, "bleAddress");
        propertyBuilder45.c(4, 8154887209273236049L);
        propertyBuilder45.b(2048);
        propertyBuilder45.d(27, 8285177741113157932L);
        ModelBuilder.PropertyBuilder propertyBuilder46 = entityBuilder5.g(9, "date");
        propertyBuilder46.c(5, 7938407763242647697L);
        propertyBuilder46.b(2048);
        propertyBuilder46.d(28, 3870397892086667504L);
        ModelBuilder.PropertyBuilder propertyBuilder47 = entityBuilder5.g(5, "dateYear");
        propertyBuilder47.c(6, 1344572028888174906L);
        propertyBuilder47.b(12);
        propertyBuilder47.d(29, 6531691906002429908L);
        ModelBuilder.PropertyBuilder propertyBuilder48 = entityBuilder5.g(5, "dateMonth");
        propertyBuilder48.c(7, 6621277432759363796L);
        propertyBuilder48.b(12);
        propertyBuilder48.d(30, 1370954352505595488L);
        ModelBuilder.PropertyBuilder propertyBuilder49 = entityBuilder5.g(5, "dateWeek");
        propertyBuilder49.c(8, 2959021030152284917L);
        propertyBuilder49.b(12);
        propertyBuilder49.d(31, 2598152723797778687L);
        ModelBuilder.PropertyBuilder propertyBuilder50 = entityBuilder5.g(5, "dateDay");
        propertyBuilder50.c(9, 254544247033100008L);
        propertyBuilder50.b(12);
        propertyBuilder50.d(32, 1179312789585889451L);
        ModelBuilder.PropertyBuilder propertyBuilder51 = entityBuilder5.g(5, "timestamp");
        propertyBuilder51.c(10, 4179164975441841267L);
        propertyBuilder51.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder52 = entityBuilder5.g(5, "lowValue");
        propertyBuilder52.c(11, 3824520770088742211L);
        propertyBuilder52.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder53 = entityBuilder5.g(5, "highValue");
        propertyBuilder53.c(12, 5425418397916735721L);
        propertyBuilder53.b(4);
        entityBuilder5.g(9, "data").c(13, 5706488555641585439L);
        entityBuilder5.g(9, "reserve0").c(14, 6932501138720340930L);
        entityBuilder5.g(9, "reserve1").c(15, 3496293896072823407L);
        entityBuilder5.c();

        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.new EntityBuilder("Remind");
        entityBuilder6.e(7, 864159506071436348L);
        // Matches alarmType's c(10, ...), even though alarmType is listed second. Its number is
        // higher than every property declared after it.
        entityBuilder6.f(10, 7647306488373339232L);
        entityBuilder6.d();
        ModelBuilder.PropertyBuilder propertyBuilder54 = entityBuilder6.g(6, "id");
        propertyBuilder54.c(1, 6516999735179489116L);
        propertyBuilder54.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder55 = entityBuilder6.g(5, "remindType");
        propertyBuilder55.c(2, 5329438326305032545L);
        propertyBuilder55.b(12);
        propertyBuilder55.d(51, 8265441927126448659L);
        ModelBuilder.PropertyBuilder propertyBuilder56 = entityBuilder6.g(5, "alarmType");
        propertyBuilder56.c(10, 7647306488373339232L);
        propertyBuilder56.b(12);
        propertyBuilder56.d(52, 3756013754794954861L);
        // enable is g(1, ...) like upload but takes b(4) and has no d() call. The same g() code
        // does not fix the b() value.
        ModelBuilder.PropertyBuilder propertyBuilder57 = entityBuilder6.g(1, "enable");
        propertyBuilder57.c(3, 1923898418602021998L);
        propertyBuilder57.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder58 = entityBuilder6.g(5, "startHour");
        propertyBuilder58.c(4, 4149347378126940034L);
        propertyBuilder58.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder59 = entityBuilder6.g(5, "startMinute");
        propertyBuilder59.c(5, 5973879516187905737L);
        propertyBuilder59.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder60 = entityBuilder6.g(5, "endHour");
        propertyBuilder60.c(6, 8883895564254659522L);
        propertyBuilder60.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder61 = entityBuilder6.g(5, "endMinute");
        propertyBuilder61.c(7, 4473896165735054755L);
        propertyBuilder61.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder62 = entityBuilder6.g(5, "repeat");
        propertyBuilder62.c(8, 2242793622626575330L);
        propertyBuilder62.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder63 = entityBuilder6.g(5, "interval");
        propertyBuilder63.c(9, 6371832683083770133L);
        propertyBuilder63.b(4);
        entityBuilder6.c();

        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.new EntityBuilder("Sleep");
        entityBuilder7.e(6, 5793597332947662787L);
        entityBuilder7.f(14, 7853397454503417014L);
        entityBuilder7.d();
        ModelBuilder.PropertyBuilder propertyBuilder64 = entityBuilder7.g(6, "id");
        propertyBuilder64.c(1, 1611415248670906842L);
        propertyBuilder64.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder65 = entityBuilder7.g(9, "mid");
        propertyBuilder65.c(2, 4110230071335499544L);
        propertyBuilder65.b(2048);
        propertyBuilder65.d(46, 6408849887282872807L);
        ModelBuilder.PropertyBuilder propertyBuilder66 = entityBuilder7.g(1, "upload");
        propertyBuilder66.c(3, 2125113028689387644L);
        propertyBuilder66.b(12);
        propertyBuilder66.d(47, 9218176976512888344L);
        ModelBuilder.PropertyBuilder propertyBuilder67 = entityBuilder7.g(9, "bleAddress");
        propertyBuilder67.c(4, 6056033908226448490L);
        propertyBuilder67.b(2048);
        propertyBuilder67.d(33, 4659145835546394180L);
        ModelBuilder.PropertyBuilder propertyBuilder68 = entityBuilder7.g(9, "date");
        propertyBuilder68.c(5, 1264835572694488900L);
        propertyBuilder68.b(2048);
        propertyBuilder68.d(34, 8302485117445702247L);
        ModelBuilder.PropertyBuilder propertyBuilder69 = entityBuilder7.g(5, "dateYear");
        propertyBuilder69.c(6, 679682129389313664L);
        propertyBuilder69.b(12);
        propertyBuilder69.d(35, 7595487304937892807L);
        ModelBuilder.PropertyBuilder propertyBuilder70 = entityBuilder7.g(5, "dateMonth");
        propertyBuilder70.c(7, 183585534322407142L);
        propertyBuilder70.b(12);
        propertyBuilder70.d(36, 1991163541184893769L);
        ModelBuilder.PropertyBuilder propertyBuilder71 = entityBuilder7.g(5, "dateWeek");
        propertyBuilder71.c(8, 5965842283019588471L);
        propertyBuilder71.b(12);
        propertyBuilder71.d(37, 6052266363973750470L);
        ModelBuilder.PropertyBuilder propertyBuilder72 = entityBuilder7.g(5, "dateDay");
        propertyBuilder72.c(9, 8835163209642756824L);
        propertyBuilder72.b(12);
        propertyBuilder72.d(38, 1529899403226057757L);
        ModelBuilder.PropertyBuilder propertyBuilder73 = entityBuilder7.g(5, "timestamp");
        propertyBuilder73.c(10, 3018005091380794829L);
        propertyBuilder73.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder74 = entityBuilder7.g(5, "mode");
        propertyBuilder74.c(11, 4767766793783843656L);
        propertyBuilder74.b(4);
        entityBuilder7.g(9, "data").c(12, 774830607979067376L);
        entityBuilder7.g(9, "reserve0").c(13, 4670756664203480105L);
        entityBuilder7.g(9, "reserve1").c(14, 7853397454503417014L);
        entityBuilder7.c();

        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.new EntityBuilder("Sport");
        entityBuilder8.e(8, 7997491145397393122L);
        // Matches dateWeek's c(25, 287784308953779202L). In Sport, the date columns carry numbers
        // 21 to 25, above the summary fields numbered 6 to 20.
        entityBuilder8.f(25, 287784308953779202L);
        entityBuilder8.d();
        ModelBuilder.PropertyBuilder propertyBuilder75 = entityBuilder8.g(6, "id");
        propertyBuilder75.c(1, 2726671201118141269L);
        propertyBuilder75.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder76 = entityBuilder8.g(9, "mid");
        propertyBuilder76.c(2, 8517136350509113138L);
        propertyBuilder76.b(2048);
        propertyBuilder76.d(53, 4421026617289368329L);
        ModelBuilder.PropertyBuilder propertyBuilder77 = entityBuilder8.g(1, "upload");
        propertyBuilder77.c(3, 3866018341853340535L);
        propertyBuilder77.b(12);
        propertyBuilder77.d(54, 8807807600010829454L);
        ModelBuilder.PropertyBuilder propertyBuilder78 = entityBuilder8.g(9, "bleAddress");
        propertyBuilder78.c(4, 1266766784138891898L);
        propertyBuilder78.b(2048);
        propertyBuilder78.d(55, 9126570855086505298L);
        ModelBuilder.PropertyBuilder propertyBuilder79 = entityBuilder8.g(9, "dateStr");
        propertyBuilder79.c(21, 2667990477637141585L);
        propertyBuilder79.b(2048);
        propertyBuilder79.d(59, 6148080117680498975L);
        ModelBuilder.PropertyBuilder propertyBuilder80 = entityBuilder8.g(5, "dateYear");
        propertyBuilder80.c(23, 1068678566511117376L);
        propertyBuilder80.b(12);
        propertyBuilder80.d(64, 3949535603080565913L);
        ModelBuilder.PropertyBuilder propertyBuilder81 = entityBuilder8.g(5, "dateMonth");
        propertyBuilder81.c(24, 7494827792882044673L);
        propertyBuilder81.b(12);
        propertyBuilder81.d(65, 3405416430121321180L);
        ModelBuilder.PropertyBuilder propertyBuilder82 = entityBuilder8.g(5, "dateWeek");
        propertyBuilder82.c(25, 287784308953779202L);
        propertyBuilder82.b(12);
        propertyBuilder82.d(66, 3369402692619837201L);
        // startTimestamp uses g(6, ...), the same code as id, and b(12) with d(57, ...).
        // endTimestamp below shares g(6, ...) but takes b(4) and no d().
        ModelBuilder.PropertyBuilder propertyBuilder83 = entityBuilder8.g(6, "startTimestamp");
        propertyBuilder83.c(6, 7169926179636658347L);
        propertyBuilder83.b(12);
        propertyBuilder83.d(57, 7910681006452545966L);
        ModelBuilder.PropertyBuilder propertyBuilder84 = entityBuilder8.g(6, "endTimestamp");
        propertyBuilder84.c(7, 6003423055635270424L);
        propertyBuilder84.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder85 = entityBuilder8.g(5, "mode");
        propertyBuilder85.c(8, 4753697240192581474L);
        propertyBuilder85.b(12);
        propertyBuilder85.d(58, 144168688169030029L);
        ModelBuilder.PropertyBuilder propertyBuilder86 = entityBuilder8.g(5, "duration");
        propertyBuilder86.c(9, 3214674697649471976L);
        propertyBuilder86.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder87 = entityBuilder8.g(5, "step");
        propertyBuilder87.c(10, 380501218945623418L);
        propertyBuilder87.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder88 = entityBuilder8.g(5, "distance");
        propertyBuilder88.c(11, 8855558316754588170L);
        propertyBuilder88.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder89 = entityBuilder8.g(5, "calories");
        propertyBuilder89.c(12, 9118879230035571672L);
        propertyBuilder89.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder90 = entityBuilder8.g(5, "time");
        propertyBuilder90.c(13, 1262165578067919506L);
        propertyBuilder90.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder91 = entityBuilder8.g(5, "averageSpeed");
        propertyBuilder91.c(14, 2727559667307613695L);
        propertyBuilder91.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder92 = entityBuilder8.g(5, "averageEveryKMTime");
        propertyBuilder92.c(15, 6446719772759977909L);
        propertyBuilder92.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder93 = entityBuilder8.g(5, "averagePace");
        propertyBuilder93.c(16, 6186081928859400509L);
        propertyBuilder93.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder94 = entityBuilder8.g(5, "averageStride");
        propertyBuilder94.c(17, 7303344706347395980L);
        propertyBuilder94.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder95 = entityBuilder8.g(5, "averageHeartRate");
        propertyBuilder95.c(18, 954131692169036302L);
        propertyBuilder95.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder96 = entityBuilder8.g(5, "maximumHeartRate");
        propertyBuilder96.c(19, 2584850134383416567L);
        propertyBuilder96.b(4);
        entityBuilder8.g(9, "reserve0").c(20, 8736542280811762221L);
        // Unlike the other reserve1 properties, which use g(9, ...) with no b(), Sport's reserve1
        // is g(5, ...) with b(4). Copying this line into another entity would change the column
        // type there.
        ModelBuilder.PropertyBuilder propertyBuilder97 = entityBuilder8.g(5, "reserve1");
        propertyBuilder97.c(22, 5483305476624129313L);
        propertyBuilder97.b(4);
        entityBuilder8.c();

        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.new EntityBuilder("SportHeartRate");
        entityBuilder9.e(9, 4966889096604180778L);
        // Matches value's c(5, 7187414641520535692L). SportHeartRate and SportSpeed have no mid,
        // bleAddress or date columns, so their numbering stops at 5.
        entityBuilder9.f(5, 7187414641520535692L);
        entityBuilder9.d();
        ModelBuilder.PropertyBuilder propertyBuilder98 = entityBuilder9.g(6, "id");
        propertyBuilder98.c(1, 2867598879570820696L);
        propertyBuilder98.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder99 = entityBuilder9.g(1, "upload");
        propertyBuilder99.c(2, 6162189793214180177L);
        propertyBuilder99.b(12);
        propertyBuilder99.d(60, 2677260462840497869L);
        ModelBuilder.PropertyBuilder propertyBuilder100 = entityBuilder9.g(6, "startTimestamp");
        propertyBuilder100.c(3, 851262137807696838L);
        propertyBuilder100.b(12);
        propertyBuilder100.d(61, 8509831760284249677L);
        ModelBuilder.PropertyBuilder propertyBuilder101 = entityBuilder9.g(5, "timestamp");
        propertyBuilder101.c(4, 4213754247314226946L);
        propertyBuilder101.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder102 = entityBuilder9.g(5, "value");
        propertyBuilder102.c(5, 7187414641520535692L);
        propertyBuilder102.b(4);
        entityBuilder9.c();

        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.new EntityBuilder("SportSpeed");
        entityBuilder10.e(10, 484181102740286951L);
        entityBuilder10.f(5, 8815090613771288242L);
        entityBuilder10.d();
        ModelBuilder.PropertyBuilder propertyBuilder103 = entityBuilder10.g(6, "id");
        propertyBuilder103.c(1, 3909182890092537378L);
        propertyBuilder103.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder104 = entityBuilder10.g(1, "upload");
        propertyBuilder104.c(2, 8770552803824782382L);
        propertyBuilder104.b(12);
        propertyBuilder104.d(62, 5968023729435757708L);
        ModelBuilder.PropertyBuilder propertyBuilder105 = entityBuilder10.g(6, "startTimestamp");
        propertyBuilder105.c(3, 4514024304175834047L);
        propertyBuilder105.b(12);
        propertyBuilder105.d(63, 3035932114156432697L);
        ModelBuilder.PropertyBuilder propertyBuilder106 = entityBuilder10.g(5, "type");
        propertyBuilder106.c(4, 7500660227373849907L);
        propertyBuilder106.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder107 = entityBuilder10.g(5, "value");
        propertyBuilder107.c(5, 8815090613771288242L);
        propertyBuilder107.b(4);
        entityBuilder10.c();

        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.new EntityBuilder("Steps");
        entityBuilder11.e(2, 3559830724254533309L);
        // Matches dayData's c(21, 5464880109392890855L). The number is higher than that of date
        // (20) and every reserve field.
        entityBuilder11.f(21, 5464880109392890855L);
        entityBuilder11.d();
        ModelBuilder.PropertyBuilder propertyBuilder108 = entityBuilder11.g(6, "id");
        propertyBuilder108.c(1, 3504185689659370718L);
        propertyBuilder108.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder109 = entityBuilder11.g(9, "mid");
        propertyBuilder109.c(2, 7099484916472933844L);
        propertyBuilder109.b(2048);
        propertyBuilder109.d(48, 2826004717849508612L);
        ModelBuilder.PropertyBuilder propertyBuilder110 = entityBuilder11.g(1, "upload");
        propertyBuilder110.c(3, 5610154831014239261L);
        propertyBuilder110.b(12);
        propertyBuilder110.d(49, 2678723227868354662L);
        // Steps is the only entity with two g(1, ...) properties, upload and dayData. Both use
        // b(12) with a d() call.
        ModelBuilder.PropertyBuilder propertyBuilder111 = entityBuilder11.g(1, "dayData");
        propertyBuilder111.c(21, 5464880109392890855L);
        propertyBuilder111.b(12);
        propertyBuilder111.d(50, 6827205056488867687L);
        ModelBuilder.PropertyBuilder propertyBuilder112 = entityBuilder11.g(9, "bleAddress");
        propertyBuilder112.c(4, 1455876655951380385L);
        propertyBuilder112.b(2048);
        // d(8, ...) is the smallest d() number in the model. No d() call uses 1 to 7 or 9.
        propertyBuilder112.d(8, 6913283752451906338L);
        ModelBuilder.PropertyBuilder propertyBuilder113 = entityBuilder11.g(9, "date");
        // In Steps, date takes c(20, ...), whereas every other entity with a "date" property gives
        // it 5. The numbers belong to each entity separately.
        propertyBuilder113.c(20, 6323748346096046762L);
        propertyBuilder113.b(2048);
        propertyBuilder113.d(39, 687357539680900362L);
        ModelBuilder.PropertyBuilder propertyBuilder114 = entityBuilder11.g(5, "dateYear");
        propertyBuilder114.c(6, 5829240943718925930L);
        propertyBuilder114.b(12);
        propertyBuilder114.d(10, 5810341946009711675L);
        ModelBuilder.PropertyBuilder propertyBuilder115 = entityBuilder11.g(5, "dateMonth");
        propertyBuilder115.c(7, 7993134409397453893L);
        propertyBuilder115.b(12);
        propertyBuilder115.d(11, 9009595652104459367L);
        ModelBuilder.PropertyBuilder propertyBuilder116 = entityBuilder11.g(5, "dateWeek");
        propertyBuilder116.c(8, 2586571436910615049L);
        propertyBuilder116.b(12);
        propertyBuilder116.d(12, 480345258922414384L);
        ModelBuilder.PropertyBuilder propertyBuilder117 = entityBuilder11.g(5, "dateDay");
        propertyBuilder117.c(9, 6099268375590908982L);
        propertyBuilder117.b(12);
        propertyBuilder117.d(13, 1794858685067043748L);
        ModelBuilder.PropertyBuilder propertyBuilder118 = entityBuilder11.g(5, "dateHour");
        propertyBuilder118.c(10, 632454107730132934L);
        propertyBuilder118.b(12);
        propertyBuilder118.d(14, 6991552828662266800L);
        ModelBuilder.PropertyBuilder propertyBuilder119 = entityBuilder11.g(5, "timestamp");
        propertyBuilder119.c(17, 7646339565816711586L);
        propertyBuilder119.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder120 = entityBuilder11.g(5, "mode");
        propertyBuilder120.c(18, 5106162848701777589L);
        propertyBuilder120.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder121 = entityBuilder11.g(5, "time");
        propertyBuilder121.c(19, 4071540738379408355L);
        propertyBuilder121.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder122 = entityBuilder11.g(5, "steps");
        propertyBuilder122.c(11, 2951496808087480735L);
        propertyBuilder122.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder123 = entityBuilder11.g(5, "distance");
        propertyBuilder123.c(12, 2641621478624161303L);
        propertyBuilder123.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder124 = entityBuilder11.g(5, "calorie");
        propertyBuilder124.c(13, 4407081904965628532L);
        propertyBuilder124.b(4);
        entityBuilder11.g(9, "data").c(14, 364427811056786737L);
        entityBuilder11.g(9, "reserve0").c(15, 182840514723270529L);
        entityBuilder11.g(9, "reserve1").c(16, 8114181069659183140L);
        entityBuilder11.c();

        ModelBuilder.EntityBuilder entityBuilder12 = modelBuilder.new EntityBuilder("Temperature");
        entityBuilder12.e(11, 3708849533187276564L);
        // Matches minute's c(16, 1085652215076231282L). minute and surfaceValue (15) come after
        // the reserve fields (12 to 14) in numbering, though they are declared before them.
        entityBuilder12.f(16, 1085652215076231282L);
        entityBuilder12.d();
        ModelBuilder.PropertyBuilder propertyBuilder125 = entityBuilder12.g(6, "id");
        propertyBuilder125.c(1, 1885437154855630671L);
        propertyBuilder125.b(5);
        ModelBuilder.PropertyBuilder propertyBuilder126 = entityBuilder12.g(9, "mid");
        propertyBuilder126.c(2, 1203880555541454089L);
        propertyBuilder126.b(2048);
        propertyBuilder126.d(67, 2137543178630438723L);
        ModelBuilder.PropertyBuilder propertyBuilder127 = entityBuilder12.g(1, "upload");
        propertyBuilder127.c(3, 3057328259099511236L);
        propertyBuilder127.b(12);
        propertyBuilder127.d(68, 5614526530418020642L);
        ModelBuilder.PropertyBuilder propertyBuilder128 = entityBuilder12.g(9, "bleAddress");
        propertyBuilder128.c(4, 2126482912308210279L);
        propertyBuilder128.b(2048);
        propertyBuilder128.d(69, 449014118383806698L);
        ModelBuilder.PropertyBuilder propertyBuilder129 = entityBuilder12.g(9, "date");
        propertyBuilder129.c(5, 1047695900144097007L);
        propertyBuilder129.b(2048);
        propertyBuilder129.d(70, 7418427157401405064L);
        ModelBuilder.PropertyBuilder propertyBuilder130 = entityBuilder12.g(5, "dateYear");
        propertyBuilder130.c(6, 2548724510013718608L);
        propertyBuilder130.b(12);
        propertyBuilder130.d(71, 1120726477819486558L);
        ModelBuilder.PropertyBuilder propertyBuilder131 = entityBuilder12.g(5, "dateMonth");
        propertyBuilder131.c(7, 637019649002868542L);
        propertyBuilder131.b(12);
        propertyBuilder131.d(72, 6519432767040253123L);
        ModelBuilder.PropertyBuilder propertyBuilder132 = entityBuilder12.g(5, "dateWeek");
        propertyBuilder132.c(8, 3345998048536269141L);
        propertyBuilder132.b(12);
        propertyBuilder132.d(73, 7605768244072700023L);
        ModelBuilder.PropertyBuilder propertyBuilder133 = entityBuilder12.g(5, "dateDay");
        propertyBuilder133.c(9, 5560983969336781018L);
        propertyBuilder133.b(12);
        propertyBuilder133.d(74, 8366555403950710337L);
        ModelBuilder.PropertyBuilder propertyBuilder134 = entityBuilder12.g(5, "timestamp");
        propertyBuilder134.c(10, 3390758534778915065L);
        propertyBuilder134.b(4);
        // minute is the only Temperature field besides the date parts with b(12), and so the only
        // one of them with a d() call.
        ModelBuilder.PropertyBuilder propertyBuilder135 = entityBuilder12.g(5, "minute");
        propertyBuilder135.c(16, 1085652215076231282L);
        propertyBuilder135.b(12);
        propertyBuilder135.d(75, 6047261979611332770L);
        ModelBuilder.PropertyBuilder propertyBuilder136 = entityBuilder12.g(5, "surfaceValue");
        propertyBuilder136.c(15, 7359725207196455343L);
        propertyBuilder136.b(4);
        ModelBuilder.PropertyBuilder propertyBuilder137 = entityBuilder12.g(5, "value");
        propertyBuilder137.c(11, 6508909788371796647L);
        propertyBuilder137.b(4);
        entityBuilder12.g(9, "data").c(12, 5497488023750850220L);
        entityBuilder12.g(9, "reserve0").c(13, 7983003029085974806L);
        entityBuilder12.g(9, "reserve1").c(14, 3629273383411569330L);
        entityBuilder12.c();

        // Called only after the last entity block has been closed with c(). The array it returns
        // is what builder() passes to BoxStoreBuilder.
        return modelBuilder.a();
    }
}
