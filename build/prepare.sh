#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, links the resources with Debian's
# aapt into R.java and the resource APK Robolectric loads, and copies the sources that compile
# (src/main/java less pending-sources.txt) to target/src-main.
set -euo pipefail
base=$1; target=$2
aar_files=$target/aar-files; aar_dir=$target/aar; classes=$target/classes
r_dir=$target/generated-sources/r; src_out=$target/src-main
framework=/usr/share/android-framework-res/framework-res.apk
app_packages="com.talvono.mine:com.talvono.common:com.netease.nim.uikit:app.resources2:app.resources3:resources:res"

mkdir -p "$aar_dir" "$classes" "$r_dir"
for f in "$aar_files"/*.aar; do
  n=$(basename "$f" .aar); d=$aar_dir/$n
  [ -d "$d" ] && continue
  mkdir -p "$d"; (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects what aapt2 accepts: format on android: attrs in styleables, <id name=>, forward @id refs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' \
      -e 's/<id name=/<item type="id" name=/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
  fi
done
find "$classes/META-INF" -type f ! -name "*.kotlin_module" -delete 2>/dev/null || true
python3 "$base/build/jetify.py" "$classes"

res_args=(-S "$base/src/main/res")
packages=$app_packages
for d in "$aar_dir"/*/; do
  [ -d "$d/res" ] || continue
  res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  packages=$packages:$p
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$r_dir" --extra-packages "$packages" -F "$target/resources.ap_"

rm -rf "$target/generated-sources/binding"
python3 "$base/build/gen_bindings.py" "$base" "$target/generated-sources/binding" "$r_dir"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.talvono.voice.hibo
PROPS

rm -rf "$src_out"; mkdir -p "$src_out"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|' | sort) > "$target/all-sources.txt"
grep -vxF -f <(grep -v '^\s*$' "$base/pending-sources.txt" || true) "$target/all-sources.txt" > "$target/built-sources.txt" || true
sed 's|^src/main/java/||' "$target/built-sources.txt" | tar -C "$base/src/main/java" -cf - -T - | tar -C "$src_out" -xf -
echo "sources built: $(wc -l < "$target/built-sources.txt"), pending: $(grep -c . "$base/pending-sources.txt" || true)"
