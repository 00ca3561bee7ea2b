#!/usr/bin/env bash
# Run by the build in target/: unpacks each AAR's classes (androidx.test ones for the tests only),
# makes R for the app and for every AAR with resources, and the jobs API stand-in's key.
# Arguments: the project folder, the framework-res.apk to link against, the key store to make.
set -e
base=$1 framework=$2 store=$3
res= pkgs=
mkdir -p aar classes test-classes generated-sources/r
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $d in *androidx.test*) out=test-classes;; *) out=classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I "$framework" --extra-packages "$pkgs" -J generated-sources/r -F resources.ap_
# One self-signed key for both API host names: the stand-in serves with it, the tests trust it.
[ -f "$store" ] || keytool -genkeypair -keystore "$store" -storepass changeit -alias jobs-api -keyalg RSA \
  -validity 3650 -dname CN=jobs-api.example -ext SAN=dns:jobs-api.example,dns:www.jobs-api.example
