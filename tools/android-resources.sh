#!/usr/bin/env bash
# generate-sources step of the Maven build (pom.xml): unpacks the AAR libraries onto the class path,
# generates the Qur'an data and BuildConfig, and links the resources with Debian's aapt into R classes
# and the resources package that Robolectric reads.
# Usage: android-resources.sh <target dir> <BASE_URL> <BASE_URL_PUBLIC>
set -euo pipefail
cd "$(dirname "$0")/.."
target=$1 base_url=$2 base_url_public=$3
aars=$target/aars classes=$target/classes gen=$target/generated-sources/r raw=$target/generated-res

# 1. AARs: classes (and libs/*.jar) into target/classes, keeping META-INF/*.kotlin_module; res kept per AAR.
mkdir -p "$aars" "$classes" "$gen"
for f in "$target"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' || [ $? -eq 11 ]
  done
  if [ -d "$d/res" ]; then
    # aapt v1 reads older resource syntax only: rewrite the unpacked copies.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr [^>]*name="android:[^"]+"[^>]*) format="[^"]*"#\1#g; s#(<attr) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
done

# 2. Qur'an data (R.raw.quran_surah/juz/ayah) from the npm packages named in tools/package.json.
if [ ! -f "$raw/raw/quran_ayah.json" ]; then
  [ -d tools/node_modules ] || npm ci --prefix tools --no-audit --no-fund --silent
  mkdir -p "$raw/raw"
  node tools/quran-data.js "$raw/raw"
fi

# 3. BuildConfig with the committed values; the server addresses come from Maven properties.
mkdir -p "$gen/org/welretec/android"
sed -e "s#\"https://api.app.example/api/\"#\"$base_url\"#" -e "s#\"https://api.app.example/\"#\"$base_url_public\"#" \
  src/main/buildconfig/BuildConfig.java > "$gen/org/welretec/android/BuildConfig.java"

# 4. aapt: app res first (the first -S wins), then the generated raw files, then every library's res.
res_args=(-S src/main/res -S "$raw")
for d in "$aars"/*/; do [ -d "$d/res" ] && res_args+=(-S "$d/res"); done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$target/fw/android-all-14.jar" -J "$gen" -F "$target/resources.ap_"

# 5. One R per library package, holding the names of that AAR's R.txt, with the app's values.
python3 - "$gen" "$aars" <<'PY'
import os, re, sys
gen, aars = sys.argv[1], sys.argv[2]
app = open(os.path.join(gen, "org/welretec/android/R.java")).read()
classes = {}
for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", app, re.S):
    classes[m.group(1)] = {f.group(2): f.group(0).strip() for f in
                           re.finditer(r"public static (?:final )?(int|int\[\]) (\w+)\s*=\s*[^;]*;", m.group(2), re.S)}
done = set()
for d in sorted(os.listdir(aars)):
    rtxt, man = os.path.join(aars, d, "R.txt"), os.path.join(aars, d, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(man):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    if pkg in done or pkg == "org.welretec.android":
        continue
    done.add(pkg)
    wanted = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) >= 3:
            wanted.setdefault(parts[1], set()).add(parts[2])
    out = ["package %s;" % pkg, "", "public final class R {"]
    for kind, names in sorted(wanted.items()):
        fields = [classes.get(kind, {}).get(n) for n in sorted(names)]
        out.append("  public static final class %s {" % kind)
        out += ["    " + f for f in fields if f]
        out.append("  }")
    out.append("}")
    path = os.path.join(gen, pkg.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(out) + "\n")
PY
