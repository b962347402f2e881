/*
 * Builds a fixed ObjectBox schema for twelve entities and hands it to a BoxStoreBuilder.
 * getModel() has one block per entity, in alphabetical order from GPSSport to Temperature. Each
 * block opens an EntityBuilder on the shared ModelBuilder, sets the entity's numbers, adds
 * properties and closes with entityDone(). Each property gets a type code, a number pair, flags
 * and sometimes an index pair. Only after the last block does build() turn the model into a byte
 * array. builder() calls getModel() on every invocation, passes the array to a new BoxStoreBuilder
 * and registers the twelve entity descriptors in the same order.
 */
package com.fentevia.data.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has no fields, so nothing is cached between calls. Each builder() call reruns getModel() and
 * yields a fresh byte array and a fresh BoxStoreBuilder.
 */
public class MyObjectBox {
    /**
     * Produces the store builder in two steps that come in this order. The finished model array
     * goes into the constructor, and only then are the entity descriptors attached with entity().
     * The returned builder has not created a store yet; the caller finishes it.
     */
    public static BoxStoreBuilder builder() {
        // getModel() runs to completion, including its final build(), before the constructor
        // receives the array, so the model is whole before any entity() call below.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // The twelve entity() calls name the same entities as the twelve blocks in getModel(), in
        // the same alphabetical order. An entity added or removed there needs a matching line
        // here, and keeping both lists in one order makes a gap easy to see.
        builder.entity(GPSSport_.__INSTANCE);
        builder.entity(GPSSportTrack_.__INSTANCE);
        builder.entity(HeartRate_.__INSTANCE);
        builder.entity(Oxygen_.__INSTANCE);
        builder.entity(Pressure_.__INSTANCE);
        builder.entity(Remind_.__INSTANCE);
        builder.entity(Sleep_.__INSTANCE);
        builder.entity(Sport_.__INSTANCE);
        builder.entity(SportHeartRate_.__INSTANCE);
        builder.entity(SportSpeed_.__INSTANCE);
        builder.entity(Steps_.__INSTANCE);
        builder.entity(Temperature_.__INSTANCE);
        // Returned unbuilt, so further settings can still be applied before the store is created.
        return builder;
    }

    /**
     * Has no inputs and no branches, so every call yields the same model. The body is one straight
     * run of builder calls ending in build().
     */
    private static byte[] getModel() {
        // Every EntityBuilder below is created from this one instance with the inner-class form
        // modelBuilder.new EntityBuilder(...). All twelve blocks therefore add to the same model
        // that build() finally returns.
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId();
        modelBuilder.lastIndexId();
        modelBuilder.lastRelationId();

        // Each entity block keeps the same order: the constructor, then id, lastPropertyId and
        // flags, then its properties, and it closes with entityDone() before the next block starts.
        // GPSSport shows the full pattern.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.new EntityBuilder("GPSSport");
        // The first argument to the entity's id() is distinct across all twelve blocks, from 2
        // (Steps) to 13 (GPSSportTrack). A new block must not reuse one of these numbers.
        entityBuilder.id(12, 7904962604776265866L);
        // The pair passed to lastPropertyId() repeats the id() pair of the property with the
        // highest first number in this entity. Here that is totalKmTime,
        // id(22, 6472370915735242094L). The highest number is not the last property listed,
        // because reserve0 is declared last with 18.
        entityBuilder.lastPropertyId(22, 6472370915735242094L);
        entityBuilder.flags();
        // Every entity's "id" property uses property(6, ...) with id(1, ...) and flags(5). The
        // value 5 appears on no other property in the file.
        ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property(6, "id");
        // The id property takes number 1 in all twelve entities, so the remaining properties of
        // any entity are numbered from 2 upward.
        propertyBuilder.id(1, 1605314173438452885L);
        propertyBuilder.flags(5);
        // An indexId() call appears on exactly the properties whose flags() value is 12 or 2048.
        // Properties with flags(4), and those with no flags() call, never get one. The value 2048
        // is used only together with property(9, ...).
        ModelBuilder.PropertyBuilder propertyBuilder2 = entityBuilder.property(9, "mid");
        // mid is numbered 2 in every entity that declares it: GPSSport, HeartRate, Oxygen,
        // Pressure, Sleep, Sport, Steps and Temperature. GPSSportTrack, Remind, SportHeartRate and
        // SportSpeed have no mid.
        propertyBuilder2.id(2, 3607910562076390662L);
        propertyBuilder2.flags(2048);
        // The first argument to indexId() is distinct across the whole model, not just within one
        // entity. The largest in use is 84, on GPSSport.dateDay. Numbers are not contiguous, so a
        // new value must be checked against every indexId() call in this method.
        propertyBuilder2.indexId(76, 3221551881897910606L);
        // "upload" always uses property(1, ...) with flags(12), and therefore always has an
        // indexId() call.
        ModelBuilder.PropertyBuilder propertyBuilder3 = entityBuilder.property(1, "upload");
        // upload takes number 3 in the entities that have mid. It takes 2 in SportHeartRate and
        // SportSpeed, which have no mid. GPSSportTrack and Remind declare no upload.
        propertyBuilder3.id(3, 8845199975448868032L);
        propertyBuilder3.flags(12);
        propertyBuilder3.indexId(77, 4899006552486274021L);
        // bleAddress is property(9, ...) with number 4 wherever it appears, yet its index number
        // varies by entity: 78 here, 15 in HeartRate, 55 in Sport and 8 in Steps.
        ModelBuilder.PropertyBuilder propertyBuilder4 = entityBuilder.property(9, "bleAddress");
        propertyBuilder4.id(4, 931166076175349378L);
        propertyBuilder4.flags(2048);
        propertyBuilder4.indexId(78, 9123959780373898900L);
        // Only GPSSport and Sport call this column dateStr. HeartRate, Oxygen, Pressure, Sleep,
        // Steps and Temperature declare it as date, with the same property(9, ...) and
        // flags(2048).
        ModelBuilder.PropertyBuilder propertyBuilder5 = entityBuilder.property(9, "dateStr");
        propertyBuilder5.id(5, 1902430464584515724L);
        propertyBuilder5.flags(2048);
        propertyBuilder5.indexId(79, 4725824414527377712L);
        // dateYear, dateMonth, dateWeek and dateDay use property(5, ...) with flags(12) and an
        // indexId() in every entity that declares them. Sport has no dateDay, and Steps adds
        // dateHour after dateDay.
        ModelBuilder.PropertyBuilder propertyBuilder6 = entityBuilder.property(5, "dateYear");
        propertyBuilder6.id(6, 4140221417209184998L);
        propertyBuilder6.flags(12);
        propertyBuilder6.indexId(80, 1142942996717115544L);
        ModelBuilder.PropertyBuilder propertyBuilder7 = entityBuilder.property(5, "dateMonth");
        propertyBuilder7.id(7, 5381328163628434689L);
        propertyBuilder7.flags(12);
        // GPSSport's index numbers run 76 to 82 in declaration order, from mid to dateWeek. 83 is
        // skipped here and used by GPSSportTrack, and dateDay takes 84.
        propertyBuilder7.indexId(81, 8006363493939903815L);
        ModelBuilder.PropertyBuilder propertyBuilder8 = entityBuilder.property(5, "dateWeek");
        propertyBuilder8.id(8, 6201768863656441275L);
        propertyBuilder8.flags(12);
        propertyBuilder8.indexId(82, 9015731277134020743L);
        ModelBuilder.PropertyBuilder propertyBuilder9 = entityBuilder.property(5, "dateDay");
        // The id() numbers within an entity follow no declaration order. dateDay takes 19 while its
        // neighbours take 8 and 9, so read the numbers rather than the position when finding the
        // highest one.
        propertyBuilder9.id(19, 8284145744463275010L);
        propertyBuilder9.flags(12);
        // 84 is the highest indexId() number in the model, although GPSSportTrack's startTimeStamp,
        // with 83, appears in a later block.
        propertyBuilder9.indexId(84, 8397766059115489902L);
        // Spelled timeStamp only here. HeartRate, Oxygen, Pressure, Sleep, SportHeartRate, Steps
        // and Temperature use timestamp, always with property(5, ...), flags(4) and no index, as
        // here.
        ModelBuilder.PropertyBuilder propertyBuilder10 = entityBuilder.property(5, "timeStamp");
        propertyBuilder10.id(9, 3828103498392733268L);
        propertyBuilder10.flags(4);
        // The GPSSport property numbers in use are 1 to 9, 11, 12 and 18 to 22. Numbers 10 and 13
        // to 17 belong to no property in this block, so the count of declared properties (16) does
        // not give the highest number (22).
        ModelBuilder.PropertyBuilder propertyBuilder11 = entityBuilder.property(5, "totalTime");
        propertyBuilder11.id(20, 8841093296459804110L);
        propertyBuilder11.flags(4);
        // property(8, ...) appears on only three properties in the model: totalDistance here, and
        // longitude and latitude in GPSSportTrack. The distance fields of Sport and Steps use
        // property(5, ...).
        ModelBuilder.PropertyBuilder propertyBuilder12 = entityBuilder.property(8, "totalDistance");
        propertyBuilder12.id(11, 7647147880909984439L);
        propertyBuilder12.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder13 = entityBuilder.property(5, "totalCalorie");
        propertyBuilder13.id(12, 7277771128271190705L);
        propertyBuilder13.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder14 = entityBuilder.property(5, "totalKmTime");
        propertyBuilder14.id(22, 6472370915735242094L);
        propertyBuilder14.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder15 = entityBuilder.property(5, "totalSteps");
        propertyBuilder15.id(21, 1297735562048178064L);
        propertyBuilder15.flags(4);
        // Properties named reserve0, reserve1 and data (apart from Sport's reserve1) take only
        // property() and id(), chained on the returned builder. They never get a flags() or
        // indexId() call.
        entityBuilder.property(9, "reserve0").id(18, 6848389980275434161L);
        // GPSSport closes with 16 properties. Unlike the HeartRate-style entities it has no data
        // or reserve1 field, only reserve0.
        entityBuilder.entityDone();

        // GPSSportTrack holds four properties and none of the mid, upload, bleAddress or date
        // fields. Its only indexed field is startTimeStamp.
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.new EntityBuilder("GPSSportTrack");
        // Entity number 13 is the highest in the model although this block comes second, so a
        // block's position says nothing about its entity number.
        entityBuilder2.id(13, 109909700507639070L);
        // Matches latitude's id(4, 2839204701625644944L), the highest-numbered of this entity's
        // four properties.
        entityBuilder2.lastPropertyId(4, 2839204701625644944L);
        entityBuilder2.flags();
        ModelBuilder.PropertyBuilder propertyBuilder16 = entityBuilder2.property(6, "id");
        propertyBuilder16.id(1, 8158025082582335511L);
        propertyBuilder16.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder17 = entityBuilder2.property(5, "startTimeStamp");
        propertyBuilder17.id(2, 7634318053219954962L);
        propertyBuilder17.flags(12);
        // Spelled startTimeStamp and typed property(5, ...) here. The Sport, SportHeartRate and
        // SportSpeed entities use startTimestamp with property(6, ...) instead. The two are
        // separate properties, so names cannot be copied between blocks without checking the type.
        propertyBuilder17.indexId(83, 4066227470527956932L);
        // longitude and latitude take numbers 3 and 4 in declaration order. Here, as in HeartRate,
        // Oxygen, Pressure, Sleep, SportHeartRate and SportSpeed, property numbers follow the
        // order of the lines.
        ModelBuilder.PropertyBuilder propertyBuilder18 = entityBuilder2.property(8, "longitude");
        propertyBuilder18.id(3, 7838626034070487416L);
        propertyBuilder18.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder19 = entityBuilder2.property(8, "latitude");
        propertyBuilder19.id(4, 2839204701625644944L);
        propertyBuilder19.flags(4);
        entityBuilder2.entityDone();

        // HeartRate's fourteen properties are numbered 1 to 14 in declaration order: id, mid,
        // upload, bleAddress, date, the four date parts, timestamp and value, then data, reserve0
        // and reserve1. Oxygen repeats this exact list.
        ModelBuilder.EntityBuilder entityBuilder3 = modelBuilder.new EntityBuilder("HeartRate");
        // Entity number 3. Steps, declared later, holds 2, and no entity uses 1.
        entityBuilder3.id(3, 3008797173839287813L);
        // Matches reserve1's id(14, 1305927507198418411L). HeartRate, Oxygen, Pressure and Sleep
        // share this layout, with reserve1 carrying their highest number.
        entityBuilder3.lastPropertyId(14, 1305927507198418411L);
        entityBuilder3.flags();
        ModelBuilder.PropertyBuilder propertyBuilder20 = entityBuilder3.property(6, "id");
        propertyBuilder20.id(1, 1982120784842404768L);
        propertyBuilder20.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder21 = entityBuilder3.property(9, "mid");
        propertyBuilder21.id(2, 3597612641863065789L);
        propertyBuilder21.flags(2048);
        // HeartRate's index numbers split into two runs: mid and upload take 40 and 41, while
        // bleAddress through dateDay take 15 to 20. Oxygen, Pressure and Sleep follow the same
        // split, with 42, 43 and 21 to 26, then 44, 45 and 27 to 32, then 46, 47 and 33 to 38.
        propertyBuilder21.indexId(40, 5852923318943571147L);
        ModelBuilder.PropertyBuilder propertyBuilder22 = entityBuilder3.property(1, "upload");
        propertyBuilder22.id(3, 9156708144393893228L);
        propertyBuilder22.flags(12);
        propertyBuilder22.indexId(41, 1516820214416556971L);
        ModelBuilder.PropertyBuilder propertyBuilder23 = entityBuilder3.property(9, "bleAddress");
        propertyBuilder23.id(4, 1403464285486223924L);
        propertyBuilder23.flags(2048);
        propertyBuilder23.indexId(15, 8135808829777530427L);
        // date is property(9, ...) with flags(2048), the same shape as mid and bleAddress, and so
        // it has an index number too.
        ModelBuilder.PropertyBuilder propertyBuilder24 = entityBuilder3.property(9, "date");
        propertyBuilder24.id(5, 1838070364186489718L);
        propertyBuilder24.flags(2048);
        propertyBuilder24.indexId(16, 6767250110058688867L);
        ModelBuilder.PropertyBuilder propertyBuilder25 = entityBuilder3.property(5, "dateYear");
        propertyBuilder25.id(6, 8793870516228824769L);
        propertyBuilder25.flags(12);
        propertyBuilder25.indexId(17, 6030689873040231481L);
        ModelBuilder.PropertyBuilder propertyBuilder26 = entityBuilder3.property(5, "dateMonth");
        propertyBuilder26.id(7, 4596086706116162444L);
        propertyBuilder26.flags(12);
        propertyBuilder26.indexId(18, 7433337010592514920L);
        ModelBuilder.PropertyBuilder propertyBuilder27 = entityBuilder3.property(5, "dateWeek");
        propertyBuilder27.id(8, 6379988688706021157L);
        propertyBuilder27.flags(12);
        propertyBuilder27.indexId(19, 6883520377969731814L);
        ModelBuilder.PropertyBuilder propertyBuilder28 = entityBuilder3.property(5, "dateDay");
        propertyBuilder28.id(9, 4473669349140755404L);
        propertyBuilder28.flags(12);
        propertyBuilder28.indexId(20, 7604761198542037651L);
        // From timestamp on, nothing in HeartRate has an index number. Only mid, upload,
        // bleAddress, date and the date parts are indexed, eight index calls in all.
        ModelBuilder.PropertyBuilder propertyBuilder29 = entityBuilder3.property(5, "timestamp");
        propertyBuilder29.id(10, 4798459953923485033L);
        propertyBuilder29.flags(4);
        // value holds number 11. Oxygen keeps value in that slot, Sleep puts mode there, and
        // Pressure splits it into lowValue and highValue.
        ModelBuilder.PropertyBuilder propertyBuilder30 = entityBuilder3.property(5, "value");
        propertyBuilder30.id(11, 6880263179131104231L);
        propertyBuilder30.flags(4);
        entityBuilder3.property(9, "data").id(12, 8286624972528639087L);
        entityBuilder3.property(9, "reserve0").id(13, 8782779597279305221L);
        entityBuilder3.property(9, "reserve1").id(14, 1305927507198418411L);
        // Closes HeartRate. The next block starts a fresh EntityBuilder, so no property set above
        // is attached to Oxygen.
        entityBuilder3.entityDone();

        // Oxygen matches HeartRate name for name, type code for type code and number for number.
        // Only the entity number 4, the long values and the index numbers differ.
        ModelBuilder.EntityBuilder entityBuilder4 = modelBuilder.new EntityBuilder("Oxygen");
        entityBuilder4.id(4, 4301223709388091912L);
        // Pairs with reserve1's id(14, 2520194524475994306L) further down, the highest number in
        // this block.
        entityBuilder4.lastPropertyId(14, 2520194524475994306L);
        entityBuilder4.flags();
        ModelBuilder.PropertyBuilder propertyBuilder31 = entityBuilder4.property(6, "id");
        propertyBuilder31.id(1, 1409138599363163463L);
        propertyBuilder31.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder32 = entityBuilder4.property(9, "mid");
        propertyBuilder32.id(2, 1804142345509358188L);
        propertyBuilder32.flags(2048);
        propertyBuilder32.indexId(42, 5874076337216997752L);
        ModelBuilder.PropertyBuilder propertyBuilder33 = entityBuilder4.property(1, "upload");
        propertyBuilder33.id(3, 54927175938146481L);
        propertyBuilder33.flags(12);
        propertyBuilder33.indexId(43, 2609881797009502046L);
        ModelBuilder.PropertyBuilder propertyBuilder34 = entityBuilder4.property(9, "bleAddress");
        propertyBuilder34.id(4, 4405700290133858429L);
        propertyBuilder34.flags(2048);
        // bleAddress through dateDay take the run 21 to 26 here, continuing straight on from
        // HeartRate's 15 to 20.
        propertyBuilder34.indexId(21, 7082719897289436339L);
        ModelBuilder.PropertyBuilder propertyBuilder35 = entityBuilder4.property(9, "date");
        propertyBuilder35.id(5, 727948677581092997L);
        propertyBuilder35.flags(2048);
        propertyBuilder35.indexId(22, 2649091631814793684L);
        ModelBuilder.PropertyBuilder propertyBuilder36 = entityBuilder4.property(5, "dateYear");
        propertyBuilder36.id(6, 497304753185574900L);
        propertyBuilder36.flags(12);
        propertyBuilder36.indexId(23, 1838606028119499008L);
        ModelBuilder.PropertyBuilder propertyBuilder37 = entityBuilder4.property(5, "dateMonth");
        propertyBuilder37.id(7, 4671011112432437772L);
        propertyBuilder37.flags(12);
        propertyBuilder37.indexId(24, 8087536457879418315L);
        ModelBuilder.PropertyBuilder propertyBuilder38 = entityBuilder4.property(5, "dateWeek");
        propertyBuilder38.id(8, 8003200793801716053L);
        propertyBuilder38.flags(12);
        propertyBuilder38.indexId(25, 1362234475303172280L);
        ModelBuilder.PropertyBuilder propertyBuilder39 = entityBuilder4.property(5, "dateDay");
        propertyBuilder39.id(9, 6659799916247557018L);
        propertyBuilder39.flags(12);
        propertyBuilder39.indexId(26, 7603271680877550103L);
        ModelBuilder.PropertyBuilder propertyBuilder40 = entityBuilder4.property(5, "timestamp");
        propertyBuilder40.id(10, 825678120869638493L);
        propertyBuilder40.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder41 = entityBuilder4.property(5, "value");
        propertyBuilder41.id(11, 1476972935111162571L);
        propertyBuilder41.flags(4);
        entityBuilder4.property(9, "data").id(12, 435920270437027794L);
        entityBuilder4.property(9, "reserve0").id(13, 1137101639674427735L);
        entityBuilder4.property(9, "reserve1").id(14, 2520194524475994306L);
        entityBuilder4.entityDone();

        // Pressure repeats the HeartRate list through timestamp. It then has lowValue (11) and
        // highValue (12) where HeartRate has value. Its index numbers are 44, 45 and 27 to 32.
        ModelBuilder.EntityBuilder entityBuilder5 = modelBuilder.new EntityBuilder("Pressure");
        entityBuilder5.id(5, 1210512949228023403L);
        // Pressure has two value columns, lowValue and highValue, which pushes data, reserve0 and
        // reserve1 up by one. Here the lastPropertyId() pair matches reserve1 at 15 instead of 14.
        entityBuilder5.lastPropertyId(15, 3496293896072823407L);
        entityBuilder5.flags();
        ModelBuilder.PropertyBuilder propertyBuilder42 = entityBuilder5.property(6, "id");
        propertyBuilder42.id(1, 7993040940315135382L);
        propertyBuilder42.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder43 = entityBuilder5.property(9, "mid");
        propertyBuilder43.id(2, 6068178201053392937L);
        propertyBuilder43.flags(2048);
        propertyBuilder43.indexId(44, 4624131780870292666L);
        ModelBuilder.PropertyBuilder propertyBuilder44 = entityBuilder5.property(1, "upload");
        propertyBuilder44.id(3, 1964399234782608127L);
        propertyBuilder44.flags(12);
        propertyBuilder44.indexId(45, 4389484607524637759L);
        ModelBuilder.PropertyBuilder propertyBuilder45 = entityBuilder5.property(9, "bleAddress");
        propertyBuilder45.id(4, 8154887209273236049L);
        propertyBuilder45.flags(2048);
        propertyBuilder45.indexId(27, 8285177741113157932L);
        ModelBuilder.PropertyBuilder propertyBuilder46 = entityBuilder5.property(9, "date");
        propertyBuilder46.id(5, 7938407763242647697L);
        propertyBuilder46.flags(2048);
        propertyBuilder46.indexId(28, 3870397892086667504L);
        ModelBuilder.PropertyBuilder propertyBuilder47 = entityBuilder5.property(5, "dateYear");
        propertyBuilder47.id(6, 1344572028888174906L);
        propertyBuilder47.flags(12);
        propertyBuilder47.indexId(29, 6531691906002429908L);
        ModelBuilder.PropertyBuilder propertyBuilder48 = entityBuilder5.property(5, "dateMonth");
        propertyBuilder48.id(7, 6621277432759363796L);
        propertyBuilder48.flags(12);
        propertyBuilder48.indexId(30, 1370954352505595488L);
        ModelBuilder.PropertyBuilder propertyBuilder49 = entityBuilder5.property(5, "dateWeek");
        propertyBuilder49.id(8, 2959021030152284917L);
        propertyBuilder49.flags(12);
        propertyBuilder49.indexId(31, 2598152723797778687L);
        ModelBuilder.PropertyBuilder propertyBuilder50 = entityBuilder5.property(5, "dateDay");
        propertyBuilder50.id(9, 254544247033100008L);
        propertyBuilder50.flags(12);
        propertyBuilder50.indexId(32, 1179312789585889451L);
        ModelBuilder.PropertyBuilder propertyBuilder51 = entityBuilder5.property(5, "timestamp");
        propertyBuilder51.id(10, 4179164975441841267L);
        propertyBuilder51.flags(4);
        // lowValue and highValue are both property(5, ...) with flags(4), so neither gets an index
        // number.
        ModelBuilder.PropertyBuilder propertyBuilder52 = entityBuilder5.property(5, "lowValue");
        propertyBuilder52.id(11, 3824520770088742211L);
        propertyBuilder52.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder53 = entityBuilder5.property(5, "highValue");
        propertyBuilder53.id(12, 5425418397916735721L);
        propertyBuilder53.flags(4);
        entityBuilder5.property(9, "data").id(13, 5706488555641585439L);
        entityBuilder5.property(9, "reserve0").id(14, 6932501138720340930L);
        entityBuilder5.property(9, "reserve1").id(15, 3496293896072823407L);
        entityBuilder5.entityDone();

        // Remind has ten properties and none of the mid, upload, bleAddress or date fields. Only
        // remindType and alarmType are indexed, with 51 and 52.
        ModelBuilder.EntityBuilder entityBuilder6 = modelBuilder.new EntityBuilder("Remind");
        // Remind has entity number 7, while Sleep, the next block, has 6, so entity numbers do not
        // rise with block order.
        entityBuilder6.id(7, 864159506071436348L);
        // Matches alarmType's id(10, ...), even though alarmType is listed second. Its number is
        // higher than every property declared after it.
        entityBuilder6.lastPropertyId(10, 7647306488373339232L);
        entityBuilder6.flags();
        ModelBuilder.PropertyBuilder propertyBuilder54 = entityBuilder6.property(6, "id");
        propertyBuilder54.id(1, 6516999735179489116L);
        propertyBuilder54.flags(5);
        // remindType is number 2 and the first property after id. alarmType, declared next, jumps
        // to 10.
        ModelBuilder.PropertyBuilder propertyBuilder55 = entityBuilder6.property(5, "remindType");
        propertyBuilder55.id(2, 5329438326305032545L);
        propertyBuilder55.flags(12);
        propertyBuilder55.indexId(51, 8265441927126448659L);
        ModelBuilder.PropertyBuilder propertyBuilder56 = entityBuilder6.property(5, "alarmType");
        propertyBuilder56.id(10, 7647306488373339232L);
        propertyBuilder56.flags(12);
        propertyBuilder56.indexId(52, 3756013754794954861L);
        // enable is property(1, ...) like upload but takes flags(4) and has no indexId() call. The
        // same property() code does not fix the flags() value.
        ModelBuilder.PropertyBuilder propertyBuilder57 = entityBuilder6.property(1, "enable");
        propertyBuilder57.id(3, 1923898418602021998L);
        propertyBuilder57.flags(4);
        // startHour, startMinute, endHour, endMinute, repeat and interval take numbers 4 to 9 in
        // declaration order. All are property(5, ...) with flags(4) and no index, which leaves 10
        // free for alarmType above.
        ModelBuilder.PropertyBuilder propertyBuilder58 = entityBuilder6.property(5, "startHour");
        propertyBuilder58.id(4, 4149347378126940034L);
        propertyBuilder58.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder59 = entityBuilder6.property(5, "startMinute");
        propertyBuilder59.id(5, 5973879516187905737L);
        propertyBuilder59.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder60 = entityBuilder6.property(5, "endHour");
        propertyBuilder60.id(6, 8883895564254659522L);
        propertyBuilder60.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder61 = entityBuilder6.property(5, "endMinute");
        propertyBuilder61.id(7, 4473896165735054755L);
        propertyBuilder61.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder62 = entityBuilder6.property(5, "repeat");
        propertyBuilder62.id(8, 2242793622626575330L);
        propertyBuilder62.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder63 = entityBuilder6.property(5, "interval");
        propertyBuilder63.id(9, 6371832683083770133L);
        propertyBuilder63.flags(4);
        entityBuilder6.entityDone();

        // Sleep follows the HeartRate list with mode in value's place at number 11. Its index
        // numbers are 46, 47 and 33 to 38.
        ModelBuilder.EntityBuilder entityBuilder7 = modelBuilder.new EntityBuilder("Sleep");
        entityBuilder7.id(6, 5793597332947662787L);
        // Pairs with reserve1's id(14, 7853397454503417014L) at the end of this block.
        entityBuilder7.lastPropertyId(14, 7853397454503417014L);
        entityBuilder7.flags();
        ModelBuilder.PropertyBuilder propertyBuilder64 = entityBuilder7.property(6, "id");
        propertyBuilder64.id(1, 1611415248670906842L);
        propertyBuilder64.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder65 = entityBuilder7.property(9, "mid");
        propertyBuilder65.id(2, 4110230071335499544L);
        propertyBuilder65.flags(2048);
        propertyBuilder65.indexId(46, 6408849887282872807L);
        ModelBuilder.PropertyBuilder propertyBuilder66 = entityBuilder7.property(1, "upload");
        propertyBuilder66.id(3, 2125113028689387644L);
        propertyBuilder66.flags(12);
        propertyBuilder66.indexId(47, 9218176976512888344L);
        ModelBuilder.PropertyBuilder propertyBuilder67 = entityBuilder7.property(9, "bleAddress");
        propertyBuilder67.id(4, 6056033908226448490L);
        propertyBuilder67.flags(2048);
        propertyBuilder67.indexId(33, 4659145835546394180L);
        ModelBuilder.PropertyBuilder propertyBuilder68 = entityBuilder7.property(9, "date");
        propertyBuilder68.id(5, 1264835572694488900L);
        propertyBuilder68.flags(2048);
        propertyBuilder68.indexId(34, 8302485117445702247L);
        ModelBuilder.PropertyBuilder propertyBuilder69 = entityBuilder7.property(5, "dateYear");
        propertyBuilder69.id(6, 679682129389313664L);
        propertyBuilder69.flags(12);
        propertyBuilder69.indexId(35, 7595487304937892807L);
        ModelBuilder.PropertyBuilder propertyBuilder70 = entityBuilder7.property(5, "dateMonth");
        propertyBuilder70.id(7, 183585534322407142L);
        propertyBuilder70.flags(12);
        propertyBuilder70.indexId(36, 1991163541184893769L);
        ModelBuilder.PropertyBuilder propertyBuilder71 = entityBuilder7.property(5, "dateWeek");
        propertyBuilder71.id(8, 5965842283019588471L);
        propertyBuilder71.flags(12);
        propertyBuilder71.indexId(37, 6052266363973750470L);
        ModelBuilder.PropertyBuilder propertyBuilder72 = entityBuilder7.property(5, "dateDay");
        propertyBuilder72.id(9, 8835163209642756824L);
        propertyBuilder72.flags(12);
        propertyBuilder72.indexId(38, 1529899403226057757L);
        ModelBuilder.PropertyBuilder propertyBuilder73 = entityBuilder7.property(5, "timestamp");
        propertyBuilder73.id(10, 3018005091380794829L);
        propertyBuilder73.flags(4);
        // Sleep's mode has flags(4) and no index, and so does Steps' mode. Sport's mode below has
        // flags(12) with indexId(58, ...), so the same name carries different flags in different
        // entities.
        ModelBuilder.PropertyBuilder propertyBuilder74 = entityBuilder7.property(5, "mode");
        propertyBuilder74.id(11, 4767766793783843656L);
        propertyBuilder74.flags(4);
        entityBuilder7.property(9, "data").id(12, 774830607979067376L);
        entityBuilder7.property(9, "reserve0").id(13, 4670756664203480105L);
        entityBuilder7.property(9, "reserve1").id(14, 7853397454503417014L);
        entityBuilder7.entityDone();

        // Sport is the largest entity, with 24 properties and nine index calls. Its property
        // numbers are 1 to 4 and 6 to 25; number 5 belongs to no property here. The date fields
        // sit at 21, 23, 24 and 25.
        ModelBuilder.EntityBuilder entityBuilder8 = modelBuilder.new EntityBuilder("Sport");
        entityBuilder8.id(8, 7997491145397393122L);
        // Matches dateWeek's id(25, 287784308953779202L). In Sport, the date columns carry numbers
        // 21 to 25, above the summary fields numbered 6 to 20.
        entityBuilder8.lastPropertyId(25, 287784308953779202L);
        entityBuilder8.flags();
        ModelBuilder.PropertyBuilder propertyBuilder75 = entityBuilder8.property(6, "id");
        propertyBuilder75.id(1, 2726671201118141269L);
        propertyBuilder75.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder76 = entityBuilder8.property(9, "mid");
        propertyBuilder76.id(2, 8517136350509113138L);
        propertyBuilder76.flags(2048);
        propertyBuilder76.indexId(53, 4421026617289368329L);
        ModelBuilder.PropertyBuilder propertyBuilder77 = entityBuilder8.property(1, "upload");
        propertyBuilder77.id(3, 3866018341853340535L);
        propertyBuilder77.flags(12);
        propertyBuilder77.indexId(54, 8807807600010829454L);
        ModelBuilder.PropertyBuilder propertyBuilder78 = entityBuilder8.property(9, "bleAddress");
        propertyBuilder78.id(4, 1266766784138891898L);
        propertyBuilder78.flags(2048);
        propertyBuilder78.indexId(55, 9126570855086505298L);
        // dateStr takes index number 59, after bleAddress's 55. Sport's index numbers in
        // declaration order are 53, 54, 55, 59, 64, 65, 66, 57 and 58, and no indexId() call
        // anywhere in the model uses 56.
        ModelBuilder.PropertyBuilder propertyBuilder79 = entityBuilder8.property(9, "dateStr");
        propertyBuilder79.id(21, 2667990477637141585L);
        propertyBuilder79.flags(2048);
        propertyBuilder79.indexId(59, 6148080117680498975L);
        // dateYear is number 23, skipping 22, which belongs to reserve1 at the end of the block.
        ModelBuilder.PropertyBuilder propertyBuilder80 = entityBuilder8.property(5, "dateYear");
        propertyBuilder80.id(23, 1068678566511117376L);
        propertyBuilder80.flags(12);
        propertyBuilder80.indexId(64, 3949535603080565913L);
        ModelBuilder.PropertyBuilder propertyBuilder81 = entityBuilder8.property(5, "dateMonth");
        propertyBuilder81.id(24, 7494827792882044673L);
        propertyBuilder81.flags(12);
        propertyBuilder81.indexId(65, 3405416430121321180L);
        ModelBuilder.PropertyBuilder propertyBuilder82 = entityBuilder8.property(5, "dateWeek");
        propertyBuilder82.id(25, 287784308953779202L);
        propertyBuilder82.flags(12);
        propertyBuilder82.indexId(66, 3369402692619837201L);
        // startTimestamp uses property(6, ...), the same code as id, and flags(12) with
        // indexId(57, ...). endTimestamp below shares property(6, ...) but takes flags(4) and no
        // indexId().
        ModelBuilder.PropertyBuilder propertyBuilder83 = entityBuilder8.property(6, "startTimestamp");
        propertyBuilder83.id(6, 7169926179636658347L);
        propertyBuilder83.flags(12);
        propertyBuilder83.indexId(57, 7910681006452545966L);
        ModelBuilder.PropertyBuilder propertyBuilder84 = entityBuilder8.property(6, "endTimestamp");
        propertyBuilder84.id(7, 6003423055635270424L);
        propertyBuilder84.flags(4);
        // Sport's mode is indexed, with flags(12) and index number 58. Sleep and Steps declare
        // mode with flags(4) and no index.
        ModelBuilder.PropertyBuilder propertyBuilder85 = entityBuilder8.property(5, "mode");
        propertyBuilder85.id(8, 4753697240192581474L);
        propertyBuilder85.flags(12);
        propertyBuilder85.indexId(58, 144168688169030029L);
        // duration through maximumHeartRate are numbered 9 to 19 in declaration order. All are
        // property(5, ...) with flags(4), so none of them is indexed.
        ModelBuilder.PropertyBuilder propertyBuilder86 = entityBuilder8.property(5, "duration");
        propertyBuilder86.id(9, 3214674697649471976L);
        propertyBuilder86.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder87 = entityBuilder8.property(5, "step");
        propertyBuilder87.id(10, 380501218945623418L);
        propertyBuilder87.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder88 = entityBuilder8.property(5, "distance");
        propertyBuilder88.id(11, 8855558316754588170L);
        propertyBuilder88.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder89 = entityBuilder8.property(5, "calories");
        propertyBuilder89.id(12, 9118879230035571672L);
        propertyBuilder89.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder90 = entityBuilder8.property(5, "time");
        propertyBuilder90.id(13, 1262165578067919506L);
        propertyBuilder90.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder91 = entityBuilder8.property(5, "averageSpeed");
        propertyBuilder91.id(14, 2727559667307613695L);
        propertyBuilder91.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder92 = entityBuilder8.property(5, "averageEveryKMTime");
        propertyBuilder92.id(15, 6446719772759977909L);
        propertyBuilder92.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder93 = entityBuilder8.property(5, "averagePace");
        propertyBuilder93.id(16, 6186081928859400509L);
        propertyBuilder93.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder94 = entityBuilder8.property(5, "averageStride");
        propertyBuilder94.id(17, 7303344706347395980L);
        propertyBuilder94.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder95 = entityBuilder8.property(5, "averageHeartRate");
        propertyBuilder95.id(18, 954131692169036302L);
        propertyBuilder95.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder96 = entityBuilder8.property(5, "maximumHeartRate");
        propertyBuilder96.id(19, 2584850134383416567L);
        propertyBuilder96.flags(4);
        // reserve0 is number 20 and keeps the usual chained form with no flags().
        entityBuilder8.property(9, "reserve0").id(20, 8736542280811762221L);
        // Unlike the other reserve1 properties, which use property(9, ...) with no flags(), Sport's
        // reserve1 is property(5, ...) with flags(4). Copying this line into another entity would
        // change the column type there.
        ModelBuilder.PropertyBuilder propertyBuilder97 = entityBuilder8.property(5, "reserve1");
        // Number 22 falls between dateStr (21) and dateYear (23), not after reserve0 (20).
        propertyBuilder97.id(22, 5483305476624129313L);
        propertyBuilder97.flags(4);
        entityBuilder8.entityDone();

        // SportHeartRate has five properties numbered 1 to 5 in order: id, upload, startTimestamp,
        // timestamp and value. upload and startTimestamp are indexed with 60 and 61.
        ModelBuilder.EntityBuilder entityBuilder9 = modelBuilder.new EntityBuilder("SportHeartRate");
        entityBuilder9.id(9, 4966889096604180778L);
        // Matches value's id(5, 7187414641520535692L). SportHeartRate and SportSpeed have no mid,
        // bleAddress or date columns, so their numbering stops at 5.
        entityBuilder9.lastPropertyId(5, 7187414641520535692L);
        entityBuilder9.flags();
        ModelBuilder.PropertyBuilder propertyBuilder98 = entityBuilder9.property(6, "id");
        propertyBuilder98.id(1, 2867598879570820696L);
        propertyBuilder98.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder99 = entityBuilder9.property(1, "upload");
        propertyBuilder99.id(2, 6162189793214180177L);
        propertyBuilder99.flags(12);
        propertyBuilder99.indexId(60, 2677260462840497869L);
        // startTimestamp is property(6, ...) while timestamp below is property(5, ...), so the two
        // time fields of this entity use different type codes.
        ModelBuilder.PropertyBuilder propertyBuilder100 = entityBuilder9.property(6, "startTimestamp");
        propertyBuilder100.id(3, 851262137807696838L);
        propertyBuilder100.flags(12);
        propertyBuilder100.indexId(61, 8509831760284249677L);
        ModelBuilder.PropertyBuilder propertyBuilder101 = entityBuilder9.property(5, "timestamp");
        propertyBuilder101.id(4, 4213754247314226946L);
        propertyBuilder101.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder102 = entityBuilder9.property(5, "value");
        propertyBuilder102.id(5, 7187414641520535692L);
        propertyBuilder102.flags(4);
        entityBuilder9.entityDone();

        // SportSpeed has the same shape as SportHeartRate, but with type (property(5, ...),
        // flags(4)) where SportHeartRate has timestamp. upload and startTimestamp take index
        // numbers 62 and 63.
        ModelBuilder.EntityBuilder entityBuilder10 = modelBuilder.new EntityBuilder("SportSpeed");
        entityBuilder10.id(10, 484181102740286951L);
        // Pairs with value's id(5, 8815090613771288242L), the last and highest property here.
        entityBuilder10.lastPropertyId(5, 8815090613771288242L);
        entityBuilder10.flags();
        ModelBuilder.PropertyBuilder propertyBuilder103 = entityBuilder10.property(6, "id");
        propertyBuilder103.id(1, 3909182890092537378L);
        propertyBuilder103.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder104 = entityBuilder10.property(1, "upload");
        propertyBuilder104.id(2, 8770552803824782382L);
        propertyBuilder104.flags(12);
        propertyBuilder104.indexId(62, 5968023729435757708L);
        ModelBuilder.PropertyBuilder propertyBuilder105 = entityBuilder10.property(6, "startTimestamp");
        propertyBuilder105.id(3, 4514024304175834047L);
        propertyBuilder105.flags(12);
        propertyBuilder105.indexId(63, 3035932114156432697L);
        ModelBuilder.PropertyBuilder propertyBuilder106 = entityBuilder10.property(5, "type");
        propertyBuilder106.id(4, 7500660227373849907L);
        propertyBuilder106.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder107 = entityBuilder10.property(5, "value");
        propertyBuilder107.id(5, 8815090613771288242L);
        propertyBuilder107.flags(4);
        entityBuilder10.entityDone();

        // Steps has twenty properties, numbered 1 to 4 and 6 to 21. No property uses number 5,
        // which most entities give to date. Steps also makes the most index calls of any entity,
        // ten: 48, 49, 50, 8, 39 and 10 to 14.
        ModelBuilder.EntityBuilder entityBuilder11 = modelBuilder.new EntityBuilder("Steps");
        // Entity number 2 is the lowest in the model, even though Steps is the second-to-last
        // block.
        entityBuilder11.id(2, 3559830724254533309L);
        // Matches dayData's id(21, 5464880109392890855L). The number is higher than that of date
        // (20) and every reserve field.
        entityBuilder11.lastPropertyId(21, 5464880109392890855L);
        entityBuilder11.flags();
        ModelBuilder.PropertyBuilder propertyBuilder108 = entityBuilder11.property(6, "id");
        propertyBuilder108.id(1, 3504185689659370718L);
        propertyBuilder108.flags(5);
        // mid and upload take index numbers 48 and 49, following Sleep's 46 and 47.
        ModelBuilder.PropertyBuilder propertyBuilder109 = entityBuilder11.property(9, "mid");
        propertyBuilder109.id(2, 7099484916472933844L);
        propertyBuilder109.flags(2048);
        propertyBuilder109.indexId(48, 2826004717849508612L);
        ModelBuilder.PropertyBuilder propertyBuilder110 = entityBuilder11.property(1, "upload");
        propertyBuilder110.id(3, 5610154831014239261L);
        propertyBuilder110.flags(12);
        propertyBuilder110.indexId(49, 2678723227868354662L);
        // Steps is the only entity with two property(1, ...) properties, upload and dayData. Both
        // use flags(12) with an indexId() call.
        ModelBuilder.PropertyBuilder propertyBuilder111 = entityBuilder11.property(1, "dayData");
        propertyBuilder111.id(21, 5464880109392890855L);
        propertyBuilder111.flags(12);
        propertyBuilder111.indexId(50, 6827205056488867687L);
        ModelBuilder.PropertyBuilder propertyBuilder112 = entityBuilder11.property(9, "bleAddress");
        propertyBuilder112.id(4, 1455876655951380385L);
        propertyBuilder112.flags(2048);
        // indexId(8, ...) is the smallest indexId() number in the model. No indexId() call uses 1
        // to 7 or 9.
        propertyBuilder112.indexId(8, 6913283752451906338L);
        ModelBuilder.PropertyBuilder propertyBuilder113 = entityBuilder11.property(9, "date");
        // In Steps, date takes id(20, ...), whereas every other entity with a "date" property gives
        // it 5. The numbers belong to each entity separately.
        propertyBuilder113.id(20, 6323748346096046762L);
        propertyBuilder113.flags(2048);
        propertyBuilder113.indexId(39, 687357539680900362L);
        // The date parts take index numbers 10 to 13 and dateHour takes 14. HeartRate's run then
        // picks up at 15, so the two entities share one continuous stretch of index numbers.
        ModelBuilder.PropertyBuilder propertyBuilder114 = entityBuilder11.property(5, "dateYear");
        propertyBuilder114.id(6, 5829240943718925930L);
        propertyBuilder114.flags(12);
        propertyBuilder114.indexId(10, 5810341946009711675L);
        ModelBuilder.PropertyBuilder propertyBuilder115 = entityBuilder11.property(5, "dateMonth");
        propertyBuilder115.id(7, 7993134409397453893L);
        propertyBuilder115.flags(12);
        propertyBuilder115.indexId(11, 9009595652104459367L);
        ModelBuilder.PropertyBuilder propertyBuilder116 = entityBuilder11.property(5, "dateWeek");
        propertyBuilder116.id(8, 2586571436910615049L);
        propertyBuilder116.flags(12);
        propertyBuilder116.indexId(12, 480345258922414384L);
        ModelBuilder.PropertyBuilder propertyBuilder117 = entityBuilder11.property(5, "dateDay");
        propertyBuilder117.id(9, 6099268375590908982L);
        propertyBuilder117.flags(12);
        propertyBuilder117.indexId(13, 1794858685067043748L);
        // dateHour appears only in Steps. It is property(5, ...) with flags(12) and indexId(14,
        // ...), the same shape as the other date parts.
        ModelBuilder.PropertyBuilder propertyBuilder118 = entityBuilder11.property(5, "dateHour");
        propertyBuilder118.id(10, 632454107730132934L);
        propertyBuilder118.flags(12);
        propertyBuilder118.indexId(14, 6991552828662266800L);
        // timestamp, mode and time take 17, 18 and 19. These are above steps, distance and calorie
        // (11 to 13) and the reserve fields (14 to 16), which are declared after them.
        ModelBuilder.PropertyBuilder propertyBuilder119 = entityBuilder11.property(5, "timestamp");
        propertyBuilder119.id(17, 7646339565816711586L);
        propertyBuilder119.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder120 = entityBuilder11.property(5, "mode");
        propertyBuilder120.id(18, 5106162848701777589L);
        propertyBuilder120.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder121 = entityBuilder11.property(5, "time");
        propertyBuilder121.id(19, 4071540738379408355L);
        propertyBuilder121.flags(4);
        // steps, distance and calorie are numbered 11 to 13 in order, each property(5, ...) with
        // flags(4) and no index.
        ModelBuilder.PropertyBuilder propertyBuilder122 = entityBuilder11.property(5, "steps");
        propertyBuilder122.id(11, 2951496808087480735L);
        propertyBuilder122.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder123 = entityBuilder11.property(5, "distance");
        propertyBuilder123.id(12, 2641621478624161303L);
        propertyBuilder123.flags(4);
        ModelBuilder.PropertyBuilder propertyBuilder124 = entityBuilder11.property(5, "calorie");
        propertyBuilder124.id(13, 4407081904965628532L);
        propertyBuilder124.flags(4);
        entityBuilder11.property(9, "data").id(14, 364427811056786737L);
        entityBuilder11.property(9, "reserve0").id(15, 182840514723270529L);
        entityBuilder11.property(9, "reserve1").id(16, 8114181069659183140L);
        entityBuilder11.entityDone();

        // Temperature has sixteen properties numbered 1 to 16. Its index numbers run 67 to 75 in
        // declaration order, one for each of mid, upload, bleAddress, date, the four date parts
        // and minute.
        ModelBuilder.EntityBuilder entityBuilder12 = modelBuilder.new EntityBuilder("Temperature");
        // Entity number 11. GPSSport and GPSSportTrack, at the start of the method, hold 12 and
        // 13.
        entityBuilder12.id(11, 3708849533187276564L);
        // Matches minute's id(16, 1085652215076231282L). minute and surfaceValue (15) come after
        // the reserve fields (12 to 14) in numbering, though they are declared before them.
        entityBuilder12.lastPropertyId(16, 1085652215076231282L);
        entityBuilder12.flags();
        ModelBuilder.PropertyBuilder propertyBuilder125 = entityBuilder12.property(6, "id");
        propertyBuilder125.id(1, 1885437154855630671L);
        propertyBuilder125.flags(5);
        ModelBuilder.PropertyBuilder propertyBuilder126 = entityBuilder12.property(9, "mid");
        propertyBuilder126.id(2, 1203880555541454089L);
        propertyBuilder126.flags(2048);
        propertyBuilder126.indexId(67, 2137543178630438723L);
        ModelBuilder.PropertyBuilder propertyBuilder127 = entityBuilder12.property(1, "upload");
        propertyBuilder127.id(3, 3057328259099511236L);
        propertyBuilder127.flags(12);
        propertyBuilder127.indexId(68, 5614526530418020642L);
        ModelBuilder.PropertyBuilder propertyBuilder128 = entityBuilder12.property(9, "bleAddress");
        propertyBuilder128.id(4, 2126482912308210279L);
        propertyBuilder128.flags(2048);
        propertyBuilder128.indexId(69, 449014118383806698L);
        ModelBuilder.PropertyBuilder propertyBuilder129 = entityBuilder12.property(9, "date");
        propertyBuilder129.id(5, 1047695900144097007L);
        propertyBuilder129.flags(2048);
        propertyBuilder129.indexId(70, 7418427157401405064L);
        ModelBuilder.PropertyBuilder propertyBuilder130 = entityBuilder12.property(5, "dateYear");
        propertyBuilder130.id(6, 2548724510013718608L);
        propertyBuilder130.flags(12);
        propertyBuilder130.indexId(71, 1120726477819486558L);
        ModelBuilder.PropertyBuilder propertyBuilder131 = entityBuilder12.property(5, "dateMonth");
        propertyBuilder131.id(7, 637019649002868542L);
        propertyBuilder131.flags(12);
        propertyBuilder131.indexId(72, 6519432767040253123L);
        ModelBuilder.PropertyBuilder propertyBuilder132 = entityBuilder12.property(5, "dateWeek");
        propertyBuilder132.id(8, 3345998048536269141L);
        propertyBuilder132.flags(12);
        propertyBuilder132.indexId(73, 7605768244072700023L);
        ModelBuilder.PropertyBuilder propertyBuilder133 = entityBuilder12.property(5, "dateDay");
        propertyBuilder133.id(9, 5560983969336781018L);
        propertyBuilder133.flags(12);
        propertyBuilder133.indexId(74, 8366555403950710337L);
        ModelBuilder.PropertyBuilder propertyBuilder134 = entityBuilder12.property(5, "timestamp");
        propertyBuilder134.id(10, 3390758534778915065L);
        propertyBuilder134.flags(4);
        // minute is the only Temperature field besides the date parts with flags(12), and so the
        // only one of them with an indexId() call.
        ModelBuilder.PropertyBuilder propertyBuilder135 = entityBuilder12.property(5, "minute");
        propertyBuilder135.id(16, 1085652215076231282L);
        propertyBuilder135.flags(12);
        propertyBuilder135.indexId(75, 6047261979611332770L);
        // surfaceValue is number 15, one below minute. Like value, it is property(5, ...) with
        // flags(4) and no index.
        ModelBuilder.PropertyBuilder propertyBuilder136 = entityBuilder12.property(5, "surfaceValue");
        propertyBuilder136.id(15, 7359725207196455343L);
        propertyBuilder136.flags(4);
        // value keeps number 11, the same slot it has in HeartRate and Oxygen, though here it is
        // declared after minute and surfaceValue.
        ModelBuilder.PropertyBuilder propertyBuilder137 = entityBuilder12.property(5, "value");
        propertyBuilder137.id(11, 6508909788371796647L);
        propertyBuilder137.flags(4);
        entityBuilder12.property(9, "data").id(12, 5497488023750850220L);
        entityBuilder12.property(9, "reserve0").id(13, 7983003029085974806L);
        entityBuilder12.property(9, "reserve1").id(14, 3629273383411569330L);
        // Closes Temperature, the twelfth block. Across all blocks the model now holds 157
        // properties and 75 indexId() calls.
        entityBuilder12.entityDone();

        // Called only after the last entity block has been closed with entityDone(). The array it
        // returns is what builder() passes to BoxStoreBuilder.
        return modelBuilder.build();
    }
}
