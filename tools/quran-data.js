// Writes quran_surah.json, quran_juz.json and quran_ayah.json (the raw resources the Quran model
// reads) into the directory given as the first argument.
// Sources: quran-json (Arabic text, English and Indonesian translations, surah names, place of
// revelation, verse counts) and quran-meta (juz boundaries, mushaf page numbers).
// Usage: npm ci --prefix tools && node tools/quran-data.js <out dir>
'use strict';

const fs = require('fs');
const path = require('path');

const LOCATION = { meccan: 'Makkah', medinan: 'Madinah' };

function fail(message) {
    throw new Error('quran-data: ' + message);
}

async function main() {
    const outDir = process.argv[2];
    if (!outDir) fail('usage: node quran-data.js <out dir>');

    const en = require('quran-json/dist/quran_en.json');
    const id = require('quran-json/dist/quran_id.json');
    const meta = await import('quran-meta');

    if (en.length !== meta.meta.numSurahs || id.length !== en.length) fail('expected 114 surahs');

    const surah = [];
    const ayah = [];
    en.forEach((s, i) => {
        const sId = id[i];
        const sMeta = meta.getSurahMeta(s.id);
        if (sId.id !== s.id || s.id !== i + 1) fail('surah order differs at ' + (i + 1));
        if (s.verses.length !== s.total_verses || sId.verses.length !== s.total_verses ||
            sMeta.ayahCount !== s.total_verses) fail('verse count differs in surah ' + s.id);
        if (!LOCATION[s.type]) fail('unknown place of revelation "' + s.type + '" in surah ' + s.id);

        surah.push({
            surahID: s.id,
            name: s.transliteration,
            arabic: s.name,
            nameId: sId.translation,
            location: LOCATION[s.type],
            surahTotal: s.total_verses,
            page: meta.findPage(s.id, 1)
        });

        s.verses.forEach((v, j) => {
            const vId = sId.verses[j];
            if (v.id !== j + 1 || vId.id !== v.id || vId.text !== v.text) fail('verse ' + s.id + ':' + (j + 1) + ' differs');
            ayah.push({
                ayahID: v.id,
                surahID: s.id,
                ayahTextAr: v.text,
                ayahTextId: vId.translation,
                ayahTextEn: v.translation
            });
        });
    });
    if (ayah.length !== meta.meta.numAyahs) fail('expected 6236 verses, got ' + ayah.length);

    const juz = [];
    for (let n = 1; n <= meta.meta.numJuzs; n++) {
        const j = meta.getJuzMeta(n);
        juz.push({
            juzID: n,
            name: 'Juz ' + n,
            startSurah: j.first[0],
            startAyah: j.first[1],
            endSurah: j.last[0],
            endAyah: j.last[1],
            page: meta.findPage(j.first[0], j.first[1])
        });
    }

    fs.mkdirSync(outDir, { recursive: true });
    const write = (name, key, list) =>
        fs.writeFileSync(path.join(outDir, name), JSON.stringify({ [key]: list }) + '\n', 'utf8');
    write('quran_surah.json', 'surah', surah);
    write('quran_juz.json', 'juz', juz);
    write('quran_ayah.json', 'ayah', ayah);

    console.log('quran-data: ' + surah.length + ' surahs, ' + juz.length + ' juz, ' + ayah.length +
        ' ayahs written to ' + outDir);
}

main().catch((e) => {
    console.error(e.message);
    process.exit(1);
});
